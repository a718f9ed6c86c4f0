/*
 * A constraint block that holds no state. It sets one vertical-anchor link from f() to e().d()
 * with 16f, plus the same two horizontal-anchor links as ConstrainWithImage. As an object, a
 * single shared instance serves every caller.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

internal object ConstrainWithoutImage : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            VerticalAnchorable.DefaultImpls.a(f(), e().d(), c0.h.k(16f), 0.0f, 4, null)
            HorizontalAnchorable.DefaultImpls.a(g(), e().e(), 0.0f, 0.0f, 6, null)
            HorizontalAnchorable.DefaultImpls.a(b(), e().a(), 0.0f, 0.0f, 6, null)

            // Both j and i are set here, whereas ConstrainWithImage sets j alone.
            j(Dimension.a.b())
            i(Dimension.a.a())
        }
    }
}
