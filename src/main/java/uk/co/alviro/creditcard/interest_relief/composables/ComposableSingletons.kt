/*
 * Holds one set of content lambdas, grouped by one nested object per screen or component. Each
 * lambda is built once by b_2.c with a fixed integer key when its enclosing object is first
 * accessed. Most lambdas take a composer and a changed-flags int. They run their body unless the
 * masked flags equal 2 and composer.i() returns true, in which case only composer.L() runs, and
 * the body calls one screen or component with empty callbacks and fixed arguments. The first
 * lambdas of the second and third detail-page objects instead lay out a column and rows inline,
 * opening and closing calls on the composer in strictly nested order. The DetailsScreenKt pager
 * lambda picks a detail page by index.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.L_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.p_2
import androidx.compose.material.TextKt
import androidx.compose.material.X_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.f_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.B_2
import androidx.compose.ui.text.font.v_2

import resources.ImageIds
import resources.StringIds

import app.obroto.TorroTraScreenState

/**
 * Holds no state of its own beside the nested objects. Kotlin initializes each nested object on
 * its first access, so each read of a val field returns the same lambda instance from then on.
 */
internal object ComposableSingletons {
    internal object ErrorScreenKt {
        /**
         * b_2.c gets the key -1971355475 and false. The same key comes back as the first argument
         * of i.S below, and every lambda in this holder keeps its two copies of the key identical.
         */
        val `lambda-1` =
            b_2.c(
                -1971355475,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    // Reached when changed and 0xb is not 2, or when it is 2 and composer.i()
                    // returns false. For example, changed = 0 gives 0, so the body runs without
                    // calling i(). changed = 6 gives 6 and 11 = 2, so i() decides. The right side
                    // of || is evaluated only in the second case, so composer is dereferenced only
                    // then.
                    if (i.G()) {
                        // The arguments are the lambda's key, the incoming flags, -1 and a label
                        // naming this lambda. The call is paired with i.R after the body, and each
                        // of the two sits behind its own i.G() check.
                        i.S(
                            -1971355475,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$ErrorScreenKt.lambda-1.<anonymous> (ErrorScreen.kt:83)",
                        )
                    }
                    // The callback is empty, so anything ErrorScreen triggers through it does
                    // nothing here. The trailing 6 is passed as is.
                    ErrorScreen({}, composer, 6)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    // This is the only work done when the masked flags are 2 and composer.i()
                    // returned true. No screen is called on this path.
                    composer.L()
                }
            }
    }

    /**
     * The two lambdas below differ only in their keys and in the boolean passed as TermsRow's
     * second argument: false in the first, true in the second.
     */
    internal object TermsRowKt {
        @JvmField
        var `lambda-1` =
            b_2.c(
                -682764543,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            -682764543,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$TermsRowKt.lambda-1.<anonymous> (TermsRow.kt:82)",
                        )
                    }
                    // The label text comes from T.h.b with StringIds.termsRowLabel, read through
                    // the same composer. The callback is empty, the fourth argument is an empty
                    // string, and 3504 is the trailing int.
                    TermsRow(T.h.b(StringIds.termsRowLabel, composer, 0), false, {}, "", composer, 3504)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }

        @JvmField
        var `lambda-2` =
            b_2.c(
                739613370,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            739613370,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$TermsRowKt.lambda-2.<anonymous> (TermsRow.kt:95)",
                        )
                    }
                    // Identical to the call in lambda-1 except for the true second argument.
                    TermsRow(T.h.b(StringIds.termsRowLabel, composer, 0), true, {}, "", composer, 3504)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    /**
     * The single lambda here calls the page with nothing but the composer and 0.
     */
    internal object FirstTorroTraDetailPageKt {
        val `lambda-1` =
            b_2.c(
                290115104,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            290115104,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$FirstTorroTraDetailPageKt.lambda-1.<anonymous> (FirstTorroTraDetailPage.kt:78)",
                        )
                    }
                    FirstTorroTraDetailPage(composer, 0)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    internal object ItemWithChevronKt {
        val `lambda-1` =
            b_2.c(
                -1626565935,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            -1626565935,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$ItemWithChevronKt.lambda-1.<anonymous> (ItemWithChevron.kt:79)",
                        )
                    }
                    // Unlike the terms row, the two texts are fixed English literals rather than
                    // StringIds lookups, so changing them means editing this call. 438 is the
                    // trailing int.
                    ItemWithChevron(
                        "Find help and support",
                        "View helpful resources and get in touch",
                        {},
                        composer,
                        438,
                    )
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    /**
     * The two lambdas differ only in their keys and in two TorroTraScreenState constructor
     * arguments: the second (false or true) and the fifth (15 or 13).
     */
    internal object TermsAndConditionsScreenKt {
        @JvmField
        var `lambda-1` =
            b_2.c(
                1069197129,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            1069197129,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$TermsAndConditionsScreenKt.lambda-1.<anonymous> (TermsAndConditionsScreen.kt:127)",
                        )
                    }
                    // The state is built from null, false, null, false, 15 and null. All four
                    // callbacks are empty, and 28088 is the trailing int.
                    termsAndConditionsScreen(TorroTraScreenState(null, false, null, false, 15, null), {}, {}, {}, {}, composer, 28088)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }

        @JvmField
        var `lambda-2` =
            b_2.c(
                995401817,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            995401817,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$TermsAndConditionsScreenKt.lambda-2.<anonymous> (TermsAndConditionsScreen.kt:141)",
                        )
                    }
                    // Same as lambda-1 apart from true as the state's second argument and 13 as
                    // its fifth.
                    termsAndConditionsScreen(TorroTraScreenState(null, true, null, false, 13, null), {}, {}, {}, {}, composer, 28088)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    /**
     * lambda-1 lays out the second detail page's content inline, and lambda-2 simply calls
     * SecondTorroTraDetailPage.
     */
    internal object SecondTorroTraDetailPageKt {
        @JvmField
        var `lambda-1` =
            b_2.c(
                -647288622,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            -647288622,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$SecondTorroTraDetailPageKt.lambda-1.<anonymous> (SecondTorroTraDetailPage.kt:63)",
                        )
                    }
                    // f_2.e5 is the single base that every modifier below starts from. Each
                    // child's modifier is therefore built from this value, not from the column's
                    // padded modifier.
                    val modifier = f_2.e5
                    // Only the column uses c0.h.k(16f). The rows, the row texts and the footer use
                    // 12f or 8f in PaddingKt.m slots.
                    val columnModifier = PaddingKt.i(modifier, c0.h.k(16f))
                    // Column: title, two icon rows and a footer
                    composer!!.A(-483455358)
                    // Arrangement.a is read once. Its h() feeds the column policy, and its c()
                    // feeds both row policies.
                    val arrangement = Arrangement.a
                    val verticalArrangement = arrangement.h()
                    val alignment = androidx.compose.ui.b_2.a
                    // The column policy pairs arrangement.h() with alignment.k() and passes flags
                    // 0, whereas each row policy goes through J_2.a with 54.
                    val columnPolicy = androidx.compose.foundation.layout.i.a(verticalArrangement, alignment.k(), composer, 0)
                    // The opening calls for a container are A(its own key), A(-1323940314), G()
                    // and, after the node setup, A(2058660585). They are matched by the four calls
                    // S, t, S, S after that container's children. Each row repeats this pattern
                    // inside the column.
                    composer.A(-1323940314)
                    // The hash from e_2.a is compared further down with the updater's stored value
                    // B().
                    val columnHash = e_2.a(composer, 0)
                    val columnLocals = composer.p()
                    val node = ComposeUiNode.g5
                    val columnFactory = node.a()
                    val columnContent = LayoutKt.c(columnModifier)
                    // The type of composer.j() is checked before G(). e_2.c() is called only when
                    // that value is not a d_2.
                    if (composer.j() !is d_2) {
                        e_2.c()
                    }
                    composer.G()
                    // composer.f() picks exactly one of two paths: K with the factory from
                    // node.a(), or q().
                    if (composer.f()) {
                        composer.K(columnFactory)
                    } else {
                        composer.q()
                    }
                    // The policy is written with node.e() and then the locals with node.g(), both
                    // before the hash step.
                    val columnUpdater = Updater.a(composer)
                    Updater.c(columnUpdater, columnPolicy, node.e())
                    Updater.c(columnUpdater, columnLocals, node.g())
                    val setColumnHash = node.b()
                    // r and m run only when updater.f() is true or the stored B() differs from the
                    // new hash. If f() is false and B() already equals columnHash, both calls are
                    // skipped and m never receives setColumnHash.
                    if (columnUpdater.f() || columnUpdater.B() != columnHash) {
                        columnUpdater.r(columnHash)
                        columnUpdater.m(columnHash, setColumnHash)
                    }
                    // The content built by LayoutKt.c(columnModifier) is invoked after the updater
                    // steps and before A(2058660585), which precedes the children.
                    columnContent.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
                    composer.A(2058660585)
                    // The column's children follow in order: this title, the first row, the second
                    // row, then the footer.
                    val title = T.h.b(StringIds.secondDetailPageTitle, composer, 0)
                    // X_2.a and X_2.b are read once here and passed to theme.c again for each
                    // text. The title and the row texts use its n() style, and the footer uses
                    // f().
                    val theme = X_2.a
                    val themeStable = X_2.b
                    // The title's style is not n() as is. It goes through B_2.c with n() as the
                    // base, v_2.e.i() in the fourth slot and 16777211 as the mask, while the row
                    // texts pass n() unchanged.
                    TextKt.c(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        B_2.c(
                            theme.c(composer, themeStable).n(), 0L, 0L, v_2.e.i(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null,
                        ),
                        composer, 0, 0, 65534,
                    )
                    // First row: large icon and text
                    val firstRowArrangement = arrangement.c()
                    // Both rows use arrangement.c() and alignment.i(). Each icon is also aligned
                    // with alignment.i() through rowScope.c.
                    val firstRowAlignment = alignment.i()
                    // SizeKt.h receives the base modifier, 0.0f, mask 1 and null. The second row
                    // builds the same value inline.
                    val firstRowWidth = SizeKt.h(modifier, 0.0f, 1, null)
                    // The first row gets c0.h.k(12f) in the second PaddingKt.m slot with mask 13.
                    // The second row gets 8f in that slot, and the footer gets 12f again.
                    val firstRowModifier = PaddingKt.m(firstRowWidth, 0.0f, c0.h.k(12f), 0.0f, 0.0f, 13, null)
                    // The row's setup from here to its content call repeats the column's steps one
                    // for one, with its own key 693286680, its own hash, locals, factory and
                    // updater. The same rules for K versus q and for the hash write apply.
                    composer.A(693286680)
                    val firstRowPolicy = J_2.a(firstRowArrangement, firstRowAlignment, composer, 54)
                    composer.A(-1323940314)
                    val firstRowHash = e_2.a(composer, 0)
                    val firstRowLocals = composer.p()
                    val firstRowFactory = node.a()
                    val firstRowContent = LayoutKt.c(firstRowModifier)
                    if (composer.j() !is d_2) {
                        e_2.c()
                    }
                    composer.G()
                    if (composer.f()) {
                        composer.K(firstRowFactory)
                    } else {
                        composer.q()
                    }
                    val firstRowUpdater = Updater.a(composer)
                    Updater.c(firstRowUpdater, firstRowPolicy, node.e())
                    Updater.c(firstRowUpdater, firstRowLocals, node.g())
                    val setFirstRowHash = node.b()
                    if (firstRowUpdater.f() || firstRowUpdater.B() != firstRowHash) {
                        firstRowUpdater.r(firstRowHash)
                        firstRowUpdater.m(firstRowHash, setFirstRowHash)
                    }
                    firstRowContent.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
                    composer.A(2058660585)
                    // L_2.a is read once here and reused for the second row's children, so both
                    // rows' icons and texts go through the same scope value.
                    val rowScope = L_2.a
                    // The icon is ImageIds.firstPointIcon, sized by SizeKt.t with c0.h.k(16f) for
                    // both arguments, with null as the second argument. The second row's icon uses
                    // 12f instead.
                    ImageKt.a(
                        T.e_2.d(ImageIds.firstPointIcon, composer, 0), null,
                        rowScope.c(SizeKt.t(modifier, c0.h.k(16f), c0.h.k(16f)), alignment.i()), null, null, 0.0f, null,
                        composer, 56, 120,
                    )
                    val firstPoint = T.h.b(StringIds.secondDetailPageFirstPoint, composer, 0)
                    val firstPointStyle = theme.c(composer, themeStable).n()
                    // The text's modifier has c0.h.k(8f) in the first PaddingKt.m slot with mask
                    // 14, and it is then passed to rowScope.a with 1.0f and true. The trailing
                    // 65532 differs from the title's 65534.
                    TextKt.c(
                        firstPoint, rowScope.a(PaddingKt.m(modifier, c0.h.k(8f), 0.0f, 0.0f, 0.0f, 14, null), 1.0f, true), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, firstPointStyle, composer, 0, 0, 65532,
                    )
                    // These four calls match the first row's four opening calls. Because they come
                    // before the second row's A(693286680), the two rows sit in sequence under the
                    // column rather than one within the other.
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    // Second row: small icon and text
                    val secondRowArrangement = arrangement.c()
                    val secondRowAlignment = alignment.i()
                    // This is the same width-then-padding chain as the first row, written in one
                    // expression, with c0.h.k(8f) in place of 12f.
                    val secondRowModifier = PaddingKt.m(SizeKt.h(modifier, 0.0f, 1, null), 0.0f, c0.h.k(8f), 0.0f, 0.0f, 13, null)
                    composer.A(693286680)
                    val secondRowPolicy = J_2.a(secondRowArrangement, secondRowAlignment, composer, 54)
                    composer.A(-1323940314)
                    val secondRowHash = e_2.a(composer, 0)
                    val secondRowLocals = composer.p()
                    val secondRowFactory = node.a()
                    val secondRowContent = LayoutKt.c(secondRowModifier)
                    if (composer.j() !is d_2) {
                        e_2.c()
                    }
                    composer.G()
                    if (composer.f()) {
                        composer.K(secondRowFactory)
                    } else {
                        composer.q()
                    }
                    val secondRowUpdater = Updater.a(composer)
                    Updater.c(secondRowUpdater, secondRowPolicy, node.e())
                    Updater.c(secondRowUpdater, secondRowLocals, node.g())
                    val setSecondRowHash = node.b()
                    if (secondRowUpdater.f() || secondRowUpdater.B() != secondRowHash) {
                        secondRowUpdater.r(secondRowHash)
                        secondRowUpdater.m(secondRowHash, setSecondRowHash)
                    }
                    secondRowContent.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
                    composer.A(2058660585)
                    // The second row's icon is ImageIds.secondPointIcon at 12 by 12, against 16 by
                    // 16 in the first row. All other arguments match.
                    ImageKt.a(
                        T.e_2.d(ImageIds.secondPointIcon, composer, 0), null,
                        rowScope.c(SizeKt.t(modifier, c0.h.k(12f), c0.h.k(12f)), alignment.i()), null, null, 0.0f, null,
                        composer, 56, 120,
                    )
                    val secondPoint = T.h.b(StringIds.secondDetailPageSecondPoint, composer, 0)
                    val secondPointStyle = theme.c(composer, themeStable).n()
                    TextKt.c(
                        secondPoint, rowScope.a(PaddingKt.m(modifier, c0.h.k(8f), 0.0f, 0.0f, 0.0f, 14, null), 1.0f, true), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, secondPointStyle, composer, 0, 0, 65532,
                    )
                    // Closes the second row with the same S, t, S, S sequence, so the footer that
                    // follows is a child of the column.
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    // The footer is added only after both rows are closed. Its style comes from
                    // f() rather than n(), its modifier has 12f in the second slot, and it passes
                    // 48 where the row texts pass 0.
                    val footer = T.h.b(StringIds.secondDetailPageFooter, composer, 0)
                    val footerStyle = theme.c(composer, themeStable).f()
                    TextKt.c(
                        footer, PaddingKt.m(modifier, 0.0f, c0.h.k(12f), 0.0f, 0.0f, 13, null), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, footerStyle, composer, 48, 0, 65532,
                    )
                    // This last closing sequence matches the column's openings. After it, every A
                    // and G opened in this lambda has been answered.
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }

        /**
         * Calls SecondTorroTraDetailPage directly, so any change to that page's own layout shows
         * up here, unlike lambda-1, which carries its own copy.
         */
        @JvmField
        var `lambda-2` =
            b_2.c(
                529373172,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            529373172,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$SecondTorroTraDetailPageKt.lambda-2.<anonymous> (SecondTorroTraDetailPage.kt:129)",
                        )
                    }
                    SecondTorroTraDetailPage(composer, 0)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    internal object ActiveOfferScreenKt {
        val `lambda-1` =
            b_2.c(
                -184319663,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            -184319663,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$ActiveOfferScreenKt.lambda-1.<anonymous> (ActiveOfferScreen.kt:89)",
                        )
                    }
                    // The screen gets a single empty callback and the trailing 6, the same shape
                    // as the error-screen call.
                    ActiveOfferScreen({}, composer, 6)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    internal object DetailsScreenKt {
        // Pager page content: one detail page per index
        val `lambda-1` =
            b_2.c(
                689902249,
                false,
            ) { pagerScope: p_2, page: Int, composer: g_2?, changed: Int ->
                if (i.G()) {
                    // Unlike the other lambdas, this one has no changed-flags check and no
                    // composer.L() path. It receives a p_2 scope it never reads and a page index,
                    // and always picks a page.
                    i.S(
                        689902249,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$DetailsScreenKt.lambda-1.<anonymous> (DetailsScreen.kt:94)",
                    )
                }
                // The page index alone decides the content. For example, page 0 shows the first
                // page, page 1 the second, and page 2 the third.
                when (page) {
                    0 -> {
                        // Each branch wraps its page in A with a key of its own (-47371709,
                        // -47371648 or -47371583) and a matching S.
                        composer!!.A(-47371709)
                        FirstTorroTraDetailPage(composer, 0)
                        composer.S()
                    }

                    1 -> {
                        composer!!.A(-47371648)
                        SecondTorroTraDetailPage(composer, 0)
                        composer.S()
                    }

                    else -> {
                        // Every index other than 0 and 1 lands here, including negative ones. Page
                        // 2 and page 7 both show ThirdTorroTraDetailPage.
                        composer!!.A(-47371583)
                        ThirdTorroTraDetailPage(composer, 0)
                        composer.S()
                    }
                }
                if (i.G()) {
                    i.R()
                }
            }

        val `lambda-2` =
            b_2.c(
                1578461072,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            1578461072,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$DetailsScreenKt.lambda-2.<anonymous> (DetailsScreen.kt:121)",
                        )
                    }
                    // Three empty callbacks and false as the third argument, with 3510 as the
                    // trailing int.
                    DetailsScreen(
                        {},
                        {},
                        false,
                        {},
                        composer,
                        3510,
                    )
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    internal object InvalidOfferScreenKt {
        val `lambda-1` =
            b_2.c(
                -161281739,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            -161281739,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$InvalidOfferScreenKt.lambda-1.<anonymous> (InvalidOfferScreen.kt:103)",
                        )
                    }
                    // The first callback is empty. The second takes two arguments and ignores
                    // both. 54 is the trailing int.
                    InvalidOfferScreen(
                        {},
                        { _, _ -> },
                        composer,
                        54,
                    )
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    internal object OptInPendingKt {
        val `lambda-1` =
            b_2.c(
                1713151669,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            1713151669,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$OptInPendingKt.lambda-1.<anonymous> (OptInPending.kt:91)",
                        )
                    }
                    // One empty callback and the trailing 6, matching the active-offer and
                    // error-screen calls.
                    OptInPending({}, composer, 6)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }

    /**
     * lambda-1 repeats the second page's inline layout with the thirdDetailPage string ids and no
     * footer. lambda-2 calls ThirdTorroTraDetailPage.
     */
    internal object ThirdTorroTraDetailPageKt {
        @JvmField
        var `lambda-1` =
            b_2.c(
                807344544,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            807344544,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$ThirdTorroTraDetailPageKt.lambda-1.<anonymous> (ThirdTorroTraDetailPage.kt:63)",
                        )
                    }
                    // Every modifier in this lambda starts from this base, as on the second page.
                    val modifier = f_2.e5
                    val columnModifier = PaddingKt.i(modifier, c0.h.k(16f))
                    // Column: title and two icon rows
                    composer!!.A(-483455358)
                    val arrangement = Arrangement.a
                    val verticalArrangement = arrangement.h()
                    val alignment = androidx.compose.ui.b_2.a
                    val columnPolicy = androidx.compose.foundation.layout.i.a(verticalArrangement, alignment.k(), composer, 0)
                    composer.A(-1323940314)
                    val columnHash = e_2.a(composer, 0)
                    val columnLocals = composer.p()
                    val node = ComposeUiNode.g5
                    val columnFactory = node.a()
                    val columnContent = LayoutKt.c(columnModifier)
                    if (composer.j() !is d_2) {
                        e_2.c()
                    }
                    composer.G()
                    if (composer.f()) {
                        composer.K(columnFactory)
                    } else {
                        composer.q()
                    }
                    val columnUpdater = Updater.a(composer)
                    Updater.c(columnUpdater, columnPolicy, node.e())
                    Updater.c(columnUpdater, columnLocals, node.g())
                    val setColumnHash = node.b()
                    if (columnUpdater.f() || columnUpdater.B() != columnHash) {
                        columnUpdater.r(columnHash)
                        columnUpdater.m(columnHash, setColumnHash)
                    }
                    columnContent.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
                    composer.A(2058660585)
                    // The title uses StringIds.thirdDetailPageTitle, and its style is built
                    // through B_2.c exactly as on the second page.
                    val title = T.h.b(StringIds.thirdDetailPageTitle, composer, 0)
                    val theme = X_2.a
                    val themeStable = X_2.b
                    TextKt.c(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        B_2.c(
                            theme.c(composer, themeStable).n(), 0L, 0L, v_2.e.i(), null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null,
                        ),
                        composer, 0, 0, 65534,
                    )
                    // First row: large icon and text
                    val firstRowArrangement = arrangement.c()
                    val firstRowAlignment = alignment.i()
                    val firstRowWidth = SizeKt.h(modifier, 0.0f, 1, null)
                    // The first row uses c0.h.k(12f) in the second padding slot, and the second
                    // row below uses 8f, matching the second page.
                    val firstRowModifier = PaddingKt.m(firstRowWidth, 0.0f, c0.h.k(12f), 0.0f, 0.0f, 13, null)
                    composer.A(693286680)
                    val firstRowPolicy = J_2.a(firstRowArrangement, firstRowAlignment, composer, 54)
                    composer.A(-1323940314)
                    val firstRowHash = e_2.a(composer, 0)
                    val firstRowLocals = composer.p()
                    val firstRowFactory = node.a()
                    val firstRowContent = LayoutKt.c(firstRowModifier)
                    if (composer.j() !is d_2) {
                        e_2.c()
                    }
                    composer.G()
                    if (composer.f()) {
                        composer.K(firstRowFactory)
                    } else {
                        composer.q()
                    }
                    val firstRowUpdater = Updater.a(composer)
                    Updater.c(firstRowUpdater, firstRowPolicy, node.e())
                    Updater.c(firstRowUpdater, firstRowLocals, node.g())
                    val setFirstRowHash = node.b()
                    if (firstRowUpdater.f() || firstRowUpdater.B() != firstRowHash) {
                        firstRowUpdater.r(firstRowHash)
                        firstRowUpdater.m(firstRowHash, setFirstRowHash)
                    }
                    firstRowContent.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
                    composer.A(2058660585)
                    val rowScope = L_2.a
                    // The icon ids and sizes are the same as on the second page: firstPointIcon at
                    // 16 by 16 here and secondPointIcon at 12 by 12 in the next row.
                    ImageKt.a(
                        T.e_2.d(ImageIds.firstPointIcon, composer, 0), null,
                        rowScope.c(SizeKt.t(modifier, c0.h.k(16f), c0.h.k(16f)), alignment.i()), null, null, 0.0f, null,
                        composer, 56, 120,
                    )
                    // Only the string ids differ from the second page's rows:
                    // thirdDetailPageFirstPoint here and thirdDetailPageSecondPoint in the next
                    // row.
                    val firstPoint = T.h.b(StringIds.thirdDetailPageFirstPoint, composer, 0)
                    val firstPointStyle = theme.c(composer, themeStable).n()
                    TextKt.c(
                        firstPoint, rowScope.a(PaddingKt.m(modifier, c0.h.k(8f), 0.0f, 0.0f, 0.0f, 14, null), 1.0f, true), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, firstPointStyle, composer, 0, 0, 65532,
                    )
                    // Closes the first row before the second row's A(693286680), keeping the two
                    // rows as siblings.
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    // Second row: small icon and text
                    val secondRowArrangement = arrangement.c()
                    val secondRowAlignment = alignment.i()
                    val secondRowModifier = PaddingKt.m(SizeKt.h(modifier, 0.0f, 1, null), 0.0f, c0.h.k(8f), 0.0f, 0.0f, 13, null)
                    composer.A(693286680)
                    val secondRowPolicy = J_2.a(secondRowArrangement, secondRowAlignment, composer, 54)
                    composer.A(-1323940314)
                    val secondRowHash = e_2.a(composer, 0)
                    val secondRowLocals = composer.p()
                    val secondRowFactory = node.a()
                    val secondRowContent = LayoutKt.c(secondRowModifier)
                    if (composer.j() !is d_2) {
                        e_2.c()
                    }
                    composer.G()
                    if (composer.f()) {
                        composer.K(secondRowFactory)
                    } else {
                        composer.q()
                    }
                    val secondRowUpdater = Updater.a(composer)
                    Updater.c(secondRowUpdater, secondRowPolicy, node.e())
                    Updater.c(secondRowUpdater, secondRowLocals, node.g())
                    val setSecondRowHash = node.b()
                    if (secondRowUpdater.f() || secondRowUpdater.B() != secondRowHash) {
                        secondRowUpdater.r(secondRowHash)
                        secondRowUpdater.m(secondRowHash, setSecondRowHash)
                    }
                    secondRowContent.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
                    composer.A(2058660585)
                    ImageKt.a(
                        T.e_2.d(ImageIds.secondPointIcon, composer, 0), null,
                        rowScope.c(SizeKt.t(modifier, c0.h.k(12f), c0.h.k(12f)), alignment.i()), null, null, 0.0f, null,
                        composer, 56, 120,
                    )
                    val secondPoint = T.h.b(StringIds.thirdDetailPageSecondPoint, composer, 0)
                    val secondPointStyle = theme.c(composer, themeStable).n()
                    TextKt.c(
                        secondPoint, rowScope.a(PaddingKt.m(modifier, c0.h.k(8f), 0.0f, 0.0f, 0.0f, 14, null), 1.0f, true), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, secondPointStyle, composer, 0, 0, 65532,
                    )
                    // Closes the second row.
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    // With no footer on this page, the column's closing sequence follows directly
                    // after the second row's. Eight closing calls therefore run back to back, and
                    // their count must keep matching the openings if a child is added or removed.
                    composer.S()
                    composer.t()
                    composer.S()
                    composer.S()
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }

        @JvmField
        var `lambda-2` =
            b_2.c(
                1359462642,
                false,
            ) { composer: g_2?, changed: Int ->
                if ((changed and 0xb) != 2 || !composer!!.i()) {
                    if (i.G()) {
                        i.S(
                            1359462642,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.interest_relief.composables.ComposableSingletons\$ThirdTorroTraDetailPageKt.lambda-2.<anonymous> (ThirdTorroTraDetailPage.kt:123)",
                        )
                    }
                    // Calls ThirdTorroTraDetailPage, which is also what the DetailsScreenKt pager
                    // lambda shows for every index from 2 up.
                    ThirdTorroTraDetailPage(composer, 0)
                    if (i.G()) {
                        i.R()
                    }
                } else {
                    composer.L()
                }
            }
    }
}
