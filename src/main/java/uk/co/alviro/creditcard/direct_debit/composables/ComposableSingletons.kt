/*
 * Defines fixed composable lambdas, each stored once as a val in a singleton object so every
 * access returns the same instance. Most call one direct debit composable with fixed sample text
 * and empty callbacks, so it renders without real data or side effects. One lambda, which runs
 * with a j_2 receiver, builds the boosted payment dialogue. It stacks three styled texts, two
 * four-cell InfoTables and a footnote, all read from DirectDebitStrings resources and spaced by 8
 * or 16 dp of top padding. No state is shared, and each lambda can only be invoked from composable
 * code.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.other.InfoTable
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * Shared content lambdas for the direct debit composables and their previews.
 */
object ComposableSingletons {
    /**
     * The two DDConfirmDetailsItem lambdas differ only in the title string.
     */
    internal val directDebitConfirmDetailsItem_filetopLevelLambda_1: @Composable () -> Unit = {
        DDConfirmDetailsItem(title = "Title item", body = "Body")
    }
    internal val directDebitConfirmDetailsItem_filetopLevelLambda_2: @Composable () -> Unit = {
        DDConfirmDetailsItem(title = "Title", body = "Body")
    }
    /**
     * This lambda passes no arguments, so the composable's own defaults apply.
     */
    internal val directDebitConfirmDetailsDescription_filetopLevelLambda_1: @Composable () -> Unit = {
        DDConfirmDetailsDescription()
    }
    /**
     * The arguments are positional, so reordering DDConfirmDetailsDescription's parameters changes
     * what this lambda shows without any compile error if the types still match.
     */
    internal val directDebitConfirmDetailsDescription_filetopLevelLambda_2: @Composable () -> Unit = {
        DDConfirmDetailsDescription(true, "5")
    }
    /**
     * Together with the next lambda, this renders DDFootnote with each value of its boolean
     * argument.
     */
    internal val directDebitFootnote_filetopLevelLambda_1: @Composable () -> Unit = {
        DDFootnote(true)
    }
    internal val directDebitFootnote_filetopLevelLambda_2: @Composable () -> Unit = {
        DDFootnote(false)
    }
    /**
     * The callback is empty, so triggering it has no effect.
     */
    internal val directDebitGuarantee_filetopLevelLambda_1: @Composable () -> Unit = {
        DDGuarantee({  })
    }
    /**
     * The title and subtitle are passed by position, not by name.
     */
    internal val directDebitScreenBody_filetopLevelLambda_1: @Composable () -> Unit = {
        DDScreenBody("Title", "Subtitle")
    }
    /**
     * The banner text is hardcoded English here rather than read from string resources.
     */
    internal val infoBanner_filetopLevelLambda_1: @Composable () -> Unit = {
        InfoBanner(title = "When will my Direct Debit be collected?", body = "Your Direct Debit will be collected approximately 5 working days before your payment due date.", footnote = "The exact date and amount of your Direct Debit will be shown on your statement each month.")
    }
    // Content of the full screen dialogue explaining the boosted payment
    internal val boostedDialogue_filetopLevelLambda_1: @Composable j_2.() -> Unit = {
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueTitle), style = MaterialTheme.typography.i().copy(fontSize = 28.sp))
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueSubtitle), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.o().copy(fontWeight = FontWeight.d()))
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueBody), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.d())
        InfoTable(Modifier.padding(top = 16.dp), stringResource(DirectDebitStrings.boostedFirstTableFirstText), stringResource(DirectDebitStrings.boostedFirstTableSecondText), stringResource(DirectDebitStrings.boostedFirstTableThirdText), stringResource(DirectDebitStrings.boostedFirstTableFourthText))
        InfoTable(Modifier.padding(top = 16.dp), stringResource(DirectDebitStrings.boostedSecondTableFirstText), stringResource(DirectDebitStrings.boostedSecondTableSecondText), stringResource(DirectDebitStrings.boostedSecondTableThirdText), stringResource(DirectDebitStrings.boostedSecondTableFourthText))
        StyleableText(stringResource(DirectDebitStrings.boostedDialogueFootnote), Modifier.padding(top = 8.dp, bottom = 16.dp), style = MaterialTheme.typography.d())
    }
    /**
     * onClose does nothing, so closing the dialogue from this lambda leaves no trace.
     */
    internal val boostedDialogue_filetopLevelLambda_2: @Composable () -> Unit = {
        BoostedDialogue(onClose = {  })
    }
    /**
     * onChange ignores every change it receives.
     */
    internal val textInputField_filetopLevelLambda_1: @Composable () -> Unit = {
        TextInputField(value = "Text InputField", onChange = {  }, label = "Label text")
    }
    /**
     * The empty callback makes the notice's action a no-op.
     */
    internal val validationFailureNotice_filetopLevelLambda_1: @Composable () -> Unit = {
        ValidationFailureNotice({  })
    }
}
