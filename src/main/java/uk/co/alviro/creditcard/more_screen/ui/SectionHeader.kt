/*
 * Draws the title of a MoreMenuSection as header text inside a lazy-list item. A modifier is first
 * built from ColorPalette.background() and SizeKt.h, then extended with two PaddingKt calls and a
 * test tag. TextKt.c then draws section.title with a color from Color.b.a() and a style from
 * MaterialTheme.a.c(...).n(). The LazyItemScope receiver is unused.
 */
package uk.co.alviro.creditcard.more_screen.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.TestTagKt
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuSection
import uk.co.alviro.library_compose_widgets.theme.ColorPalette

/**
 * Holds only the section; the header is rebuilt from section.title and section.name whenever this
 * runs without being skipped.
 */
internal class SectionHeader(
    private val section: MoreMenuSection
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        sticky: LazyItemScope,
        c: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 0x00000051 != 0x00000010 || !c.i()) {
            if (ComposerKt.G()) {
                ComposerKt.S(
                    -1619570895,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.more_screen.ui.MoreMenuScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MoreMenuScreen.kt:260)"
                )
            }
            // background is the innermost part of the chain the text receives: BackgroundKt.b and
            // SizeKt.h wrap Modifier.e5 before any PaddingKt call or the tag is added on top.
            val background = SizeKt.h(
                BackgroundKt.b(
                    Modifier.e5,
                    ColorPalette.background(),
                    null,
                    2,
                    null
                ),
                0f,
                1,
                null
            )
            // The text shows section.title while the tag uses section.name, so the two can differ.
            // For example, a section named ACCOUNT gets the tag more_section_ACCOUNT whatever its
            // title.
            TextKt.c(
                section.title,
                TestTagKt.a(
                    PaddingKt.j(
                        PaddingKt.m(
                            background,
                            0f,
                            c0.h.k(8f),
                            0f,
                            0f,
                            13,
                            null
                        ),
                        c0.h.k(8f),
                        c0.h.k(6f)
                    ),
                    "more_section_${section.name}"
                ),
                Color.b.a(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.a.c(c, MaterialTheme.b).n(),
                c,
                384,
                0,
                65528
            )

            if (ComposerKt.G()) {
                ComposerKt.R()
            }
        } else {
            c.L()
        }
    }
}
