/*
 * Supplies a constraint block whose first vertical-anchor link targets imageRef.b() when
 * state.cardImageId is non-null and e().d() otherwise. The other links do not depend on the state.
 * Compared with ConstrainWithoutImage, it adds a second vertical-anchor link and sets only j.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * state is read only for cardImageId and only when invoke runs, so the choice of anchor follows
 * the state instance this object was built with.
 */
internal class ConstrainWithImage(
    private val state: MoreMenuUiState,
    private val imageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Start after the card image when there is one, otherwise at the parent's start
            VerticalAnchorable.DefaultImpls.a(
                f(),
                if (state.cardImageId != null) imageRef.b() else e().d(),
                c0.h.k(16f),
                0.0f,
                4,
                null
            )

            // This second vertical link uses the same 16f argument and does not appear in
            // ConstrainWithoutImage.
            VerticalAnchorable.DefaultImpls.a(c(), e().b(), c0.h.k(16f), 0.0f, 4, null)
            HorizontalAnchorable.DefaultImpls.a(g(), e().e(), 0.0f, 0.0f, 6, null)
            HorizontalAnchorable.DefaultImpls.a(b(), e().a(), 0.0f, 0.0f, 6, null)

            // Only j is set here, with Dimension.a.a(); ConstrainWithoutImage passes
            // Dimension.a.b() to j and Dimension.a.a() to i instead.
            j(Dimension.a.a())
        }
    }
}
