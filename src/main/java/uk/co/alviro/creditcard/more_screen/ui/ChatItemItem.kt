/*
 * Draws a card whose content is a ChatItemLine built from the same click callback. The
 * LazyItemScope receiver is never read, so only the composer and the changed flags decide what
 * happens. The callback passes unchanged from the constructor into ChatItemLine, so a tap on the
 * line runs onChatItemClicked directly.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier

/**
 * Carries onChatItemClicked to the ChatItemLine it creates on every pass that is not skipped.
 */
internal class ChatItemItem(
    private val onChatItemClicked: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The item parameter is unused; whether anything is drawn depends only on changed and c.i().
     */
    override fun invoke(
        item: LazyItemScope,
        c: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x00000051 != 0x00000010 || !c.i()) {
            if (ComposerKt.G()) {
                ComposerKt.S(
                    552175423,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenContent.<anonymous>.<anonymous>.<anonymous> (MoreMenuScreen.kt:208)"
                )
            }
            // The card gets a modifier chain that starts from Modifier.e5 and goes through
            // SizeKt.h and two PaddingKt calls, a shape from y.h.f with an 8f argument, and
            // content from ComposableLambdaKt.b keyed -1934727044. That content wraps a new
            // ChatItemLine each time this branch runs.
            CardKt.a(
                PaddingKt.k(
                    PaddingKt.m(
                        SizeKt.h(
                            Modifier.e5,
                            0f,
                            1,
                            null
                        ),
                        0f,
                        c0.h.k(8f),
                        0f,
                        0f,
                        13,
                        null
                    ),
                    c0.h.k(4f),
                    0f,
                    2,
                    null
                ),
                y.h.f(c0.h.k(8f)),
                0L,
                0L,
                null,
                0f,
                ComposableLambdaKt.b(
                    c,
                    -1934727044,
                    true,
                    ChatItemLine(onChatItemClicked)
                ),
                c,
                1572870,
                60
            )

            // The same G check guards R here as guarded S at the start, so the two calls stay
            // paired on every path through this branch.
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            // Otherwise only c.L() runs and no card is emitted on this pass.
            c.L()
        }
    }
}
