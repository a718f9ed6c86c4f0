/*
 * Holds composable lambdas, each stored in a field that is initialised once with its enclosing
 * object and then reused by whatever reads that field. Every lambda has the same shape: it skips
 * its body when the incoming change flags and the composer allow it, and otherwise opens a trace
 * section if tracing is active, emits its content and closes the section. The PersonalLoanScreenKt
 * group emits a label, the EligibleForOffer and CheckEligibility blocks, and seven
 * PersonalLoanScreen variants over different PersonalLoanScreenState values. The
 * NotEligibleForALoanScreenKt group renders NotEligibleForALoanScreen with the credit coach flag
 * off and then on, and every callback passed anywhere here is an empty block.
 */
package uk.co.alviro.creditcard.loans.composables

import StringResolver.ResourceText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import dimension.DpFactory
import uk.co.alviro.creditcard.loans.AppStrings
import uk.co.alviro.creditcard.loans.PersonalLoanScreenState
import uk.co.alviro.creditcard.loans.ScreenState

// Capture-free composable lambdas, created once per screen file and shared.
internal object ComposableSingletons {

    /**
     * Lambdas tied to PersonalLoanScreen; no field reads another, so they can be read in any order
     * and changing one does not affect the rest.
     */
    internal object PersonalLoanScreenKt {

        @JvmField
        internal var lambda1: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-1705251944, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    // Reached only when the flags masked with 0xb equal 2 and the composer reports
                    // skipping. For example, i = 2 gives 2 and 0xb = 2, so the group is skipped if
                    // skipping is true, while i = 3 gives 3 and the body runs. Because &&
                    // short-circuits, it!! is evaluated only when the mask test already holds.
                    it.skipToGroupEnd()
                } else {
                    // The start and end trace calls test the same condition, so a section is
                    // opened and closed around the body only while tracing is in progress.
                    if (isTraceInProgress()) {
                        // The first argument repeats the key given to composableLambdaInstance,
                        // the second forwards the incoming flags, and the label names this lambda
                        // and its source location; keep key and label matching the enclosing
                        // lambda if either is edited.
                        traceEventStart(-1705251944, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-1.<anonymous> (PersonalLoanScreen.kt:103)")
                    }
                    // Every argument here is positional, so the order must match the callee's
                    // parameter list exactly; the composer is passed just before the three integer
                    // arguments at the end.
                    TextKt.c(
                        ResourceText.resolve(AppStrings.personalLoanLabel, it, 0),
                        PaddingKt.j(Modifier, DpFactory.create(12.0F), DpFactory.create(12.0F)),
                        Color.b.a(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.h(TextAlign.b.a()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.a.c(it, MaterialTheme.b)
                            .n(),
                        it,
                        432,
                        0,
                        65016
                    )
                    // Closes the section opened above; it must stay after the content call so the
                    // trace covers everything this lambda emits.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Wraps EligibleForOffer, passing only the composer and a changed value of 0, so this
         * field can be handed on wherever a composable lambda of this shape is expected.
         */
        @JvmField
        internal var lambda2: Function2<Composer, Int, Any?> =
            composableLambdaInstance(2030526246, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Same key and trace pattern as the other lambdas; the label names
                        // lambda-2.
                        traceEventStart(2030526246, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-2.<anonymous> (PersonalLoanScreen.kt:212)")
                    }
                    EligibleForOffer(it, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Wraps CheckEligibility in the same way, with the composer and a changed value of 0.
         */
        @JvmField
        internal var lambda3: Function2<Composer, Int, Any?> =
            composableLambdaInstance(1445488705, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1445488705, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-3.<anonymous> (PersonalLoanScreen.kt:220)")
                    }
                    CheckEligibility(it, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Renders PersonalLoanScreen in the INITIALISATION state with every other state field left
         * at its default. All three callbacks are empty, so tapping the eligibility button or
         * reaching an offer or deeplink does nothing here.
         */
        @JvmField
        internal var lambda4: Function2<Composer, Int, Any?> =
            composableLambdaInstance(1678304711, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1678304711, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-4.<anonymous> (PersonalLoanScreen.kt:228)")
                    }
                    // Each PersonalLoanScreen call in this group passes the same changed value,
                    // 3510, whatever state it builds.
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(screenState = ScreenState.INITIALISATION),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Same as lambda4 except shouldShowPulseIntroductionBox is set to true, so the two differ
         * only in that flag.
         */
        @JvmField
        internal var lambda5: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-121952238, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-121952238, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-5.<anonymous> (PersonalLoanScreen.kt:241)")
                    }
                    // Only screenState and shouldShowPulseIntroductionBox are named; preselected
                    // keeps its default.
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(
                            screenState = ScreenState.INITIALISATION,
                            shouldShowPulseIntroductionBox = true
                        ),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * INITIALISATION with preselected set to false and the pulse flag left at its default.
         */
        @JvmField
        internal var lambda6: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-2056228610, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-2056228610, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-6.<anonymous> (PersonalLoanScreen.kt:257)")
                    }
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(
                            screenState = ScreenState.INITIALISATION,
                            preselected = false
                        ),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * INITIALISATION with both preselected = false and shouldShowPulseIntroductionBox = true,
         * combining the changes of lambda5 and lambda6.
         */
        @JvmField
        internal var lambda7: Function2<Composer, Int, Any?> =
            composableLambdaInstance(1506754619, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1506754619, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-7.<anonymous> (PersonalLoanScreen.kt:273)")
                    }
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(
                            screenState = ScreenState.INITIALISATION,
                            preselected = false,
                            shouldShowPulseIntroductionBox = true
                        ),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Renders the LOADING state with all other state fields at their defaults and empty
         * callbacks.
         */
        @JvmField
        internal var lambda8: Function2<Composer, Int, Any?> =
            composableLambdaInstance(1132814993, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1132814993, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-8.<anonymous> (PersonalLoanScreen.kt:290)")
                    }
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(screenState = ScreenState.LOADING),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Renders the ERROR_SCREEN state with all other state fields at their defaults and empty
         * callbacks.
         */
        @JvmField
        internal var lambda9: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-1059923515, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1059923515, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-9.<anonymous> (PersonalLoanScreen.kt:303)")
                    }
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(screenState = ScreenState.ERROR_SCREEN),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * NO_VALID_OFFER state; unlike the other screen lambdas, both preselected and
         * shouldShowPulseIntroductionBox are given explicitly as false, so this output does not
         * change if their defaults change.
         */
        @JvmField
        internal var lambda10: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-843990190, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-843990190, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$PersonalLoanScreenKt.lambda-10.<anonymous> (PersonalLoanScreen.kt:316)")
                    }
                    PersonalLoanScreen(
                        state = PersonalLoanScreenState(
                            screenState = ScreenState.NO_VALID_OFFER,
                            preselected = false,
                            shouldShowPulseIntroductionBox = false
                        ),
                        onCheckEligibilityButtonClicked = {
                        },
                        onAvailableOffer = {
                        },
                        onAvailableDeeplink = {
                        },
                        composer = it,
                        changed = 3510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
    }

    /**
     * Lambdas tied to NotEligibleForALoanScreen; the two differ only in the isCreditCoachEnabled
     * value of the state they pass.
     */
    internal object NotEligibleForALoanScreenKt {

        /**
         * Renders NotEligibleForALoanScreen with isCreditCoachEnabled = false and every other
         * state field at its default; onApplicationSaved and onGoingToHome are empty, and changed
         * is fixed at 438.
         */
        @JvmField
        internal var lambda1: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-1533598075, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1533598075, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$NotEligibleForALoanScreenKt.lambda-1.<anonymous> (NotEligibleForALoanScreen.kt:116)")
                    }
                    // Named arguments are used here, so the order of state and callbacks does not
                    // matter, but composer and changed must still be supplied.
                    NotEligibleForALoanScreen(
                        state = PersonalLoanScreenState(isCreditCoachEnabled = false),
                        onApplicationSaved = {
                        },
                        onGoingToHome = {
                        },
                        composer = it,
                        changed = 438
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Same call as lambda1 of this group with isCreditCoachEnabled set to true, so the two
         * outputs differ only in that flag.
         */
        @JvmField
        internal var lambda2: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-403585430, false) { it: Composer?, i: Int ->
                if ((i and 0xb) == 2 && it!!.skipping) {
                    it.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-403585430, i, -1, "uk.co.alviro.creditcard.loans.composables.ComposableSingletons\$NotEligibleForALoanScreenKt.lambda-2.<anonymous> (NotEligibleForALoanScreen.kt:128)")
                    }
                    // Uses the same empty callbacks and changed value of 438 as the previous
                    // lambda.
                    NotEligibleForALoanScreen(
                        state = PersonalLoanScreenState(isCreditCoachEnabled = true),
                        onApplicationSaved = {
                        },
                        onGoingToHome = {
                        },
                        composer = it,
                        changed = 438
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
    }
}
