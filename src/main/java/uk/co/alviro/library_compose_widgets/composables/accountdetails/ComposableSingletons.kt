/*
 * Supplies fixed sample content for the account-details widgets. Two nested holders wrap four
 * function objects with composableLambdaInstance, and each function object renders AccountDetails
 * or LabelAndValueWithInfoIcon with hard-coded values. Each holder's fields are created when that
 * holder is first accessed. The key of each field matches the key its function object passes to
 * traceEventStart. The two AccountDetails samples differ only in their modifier, and the two
 * LabelAndValueWithInfoIcon samples differ in their resources and fifth argument.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import StringResolver.StringResources
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import resources.DirectDebitDefaults
import unit.DpFactory

object ComposableSingletons {
    object AccountDetailsKt {
        /**
         * composableLambdaInstance receives false for its tracked flag; the 1697236577 key is
         * repeated in AccountDetailsLambda1's trace call, so change both together.
         */
        val accountDetailsContent1: Function2<*, *, *> = ComposableLambdaKt.composableLambdaInstance(1697236577, false, AccountDetailsLambda1)
        val accountDetailsContent2: Function2<*, *, *> = ComposableLambdaKt.composableLambdaInstance(130232232, false, AccountDetailsLambda2)
    }

    object LabelAndValueWithInfoIconKt {
        /**
         * Both holders reuse the accountDetailsContent1/2 field names, so callers must qualify
         * them by holder to get the right lambda.
         */
        val accountDetailsContent1: Function2<*, *, *> = ComposableLambdaKt.composableLambdaInstance(-1101408549, false, LabelAndValueWithInfoIconLambda1)
        val accountDetailsContent2: Function2<*, *, *> = ComposableLambdaKt.composableLambdaInstance(818787053, false, LabelAndValueWithInfoIconLambda2)
    }
}

/**
 * Renders AccountDetails with a full set of sample amounts; the body runs unless changed masked
 * with 0xb equals 2 and composer.i() returns true.
 */
internal object AccountDetailsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    1697236577,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$AccountDetailsKt.lambda-1.<anonymous> (AccountDetails.kt:103)"
                )
            }
            // The sample numbers agree with each other: £1849.25 plus £150.75 is £2000, and
            // 1849.25 / 2000 = 0.924625, which rounds to the 0.925 float passed here.
            AccountDetails(
                SizeKt.h(Modifier.e5, 0.0f, 1, null),
                "\u00a31849.25",
                {},
                "\u00a3150.75",
                0.925f,
                "\u00a32000",
                composer,
                224694,
                0
            )
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        composer.L()
    }
}

internal object AccountDetailsLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    130232232,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$AccountDetailsKt.lambda-2.<anonymous> (AccountDetails.kt:118)"
                )
            }
            // Same arguments as AccountDetailsLambda1 except the modifier, which SizeKt.w builds
            // from a DpFactory.create(220f) value instead of SizeKt.h.
            AccountDetails(
                SizeKt.w(Modifier.e5, DpFactory.create(220f)),
                "\u00a31849.25",
                {},
                "\u00a3150.75",
                0.925f,
                "\u00a32000",
                composer,
                224694,
                0
            )
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        composer.L()
    }
}

internal object LabelAndValueWithInfoIconLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    -1101408549,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$LabelAndValueWithInfoIconKt.lambda-1.<anonymous> (LabelAndValueWithInfoIcon.kt:81)"
                )
            }
            // StringResources resolves the label and description from DirectDebitDefaults using
            // the composer; the description is formatted with "£100", while the value string shown
            // is "£100.00".
            LabelAndValueWithInfoIcon(
                null,
                StringResources.getString(DirectDebitDefaults.withInfoIconLabel, composer, 0),
                "\u00a3100.00",
                StringResources.getFormattedString(DirectDebitDefaults.withInfoIconDescription, arrayOf<Any>("\u00a3100"), composer, 64),
                {},
                null,
                composer,
                24960,
                33
            )
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        composer.L()
    }
}

/**
 * Mirrors LabelAndValueWithInfoIconLambda1 but uses the withoutInfoIcon label and description
 * resources and passes null instead of an empty lambda as the fifth argument.
 */
internal object LabelAndValueWithInfoIconLambda2 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.i()) {
            if (ComposerKt.G()) {
                ComposerKt.traceEventStart(
                    818787053,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.accountdetails.ComposableSingletons\$LabelAndValueWithInfoIconKt.lambda-2.<anonymous> (LabelAndValueWithInfoIcon.kt:94)"
                )
            }
            LabelAndValueWithInfoIcon(
                null,
                StringResources.getString(DirectDebitDefaults.withoutInfoIconLabel, composer, 0),
                "\u00a3100.00",
                StringResources.getFormattedString(DirectDebitDefaults.withoutInfoIconDescription, arrayOf<Any>("\u00a3100"), composer, 64),
                null,
                null,
                composer,
                384,
                49
            )
            if (ComposerKt.G()) {
                ComposerKt.R()
            }
            return
        }
        // Reached only when the guard at the top fails, that is, when the masked bits equal 2 and
        // composer.i() is true.
        composer.L()
    }
}
