/*
 * Renders a screen for editing the name printed on a card. The user picks one of the suggested
 * name options and uses a switch to choose whether a title goes in front of it. The choice is
 * previewed on card art and returned through a confirm callback. The switch and the chosen option
 * live in remembered Compose state, and the previewed name is rebuilt from both on every
 * recomposition. A modal bottom sheet holding contact details wraps the whole screen and opens
 * from a hyperlink in the info text. Confirming passes on a copy of the chosen option, with its
 * title set only when the switch is on.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import typography.AppTextStyles
import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.R
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.NameOnCardArt
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.RadioButtonWithName
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.TellUsInfoCard
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.InfoTextWithHyperlink
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import validation.isTooLong

/**
 * suggestionList must not be empty: if no entry's id matches preSelectedOptions, the initial
 * choice falls back to first(), which throws on an empty list. idRes, nameTextColor and brandName
 * are passed straight to the card art, and title is the text placed in front of the name.
 */
@Composable
fun ObleZaEditScreen(
    suggestionList: List<Option>,
    onCancelClick: () -> Unit,
    onConfirmClick: (selectedOption: Option) -> Unit,
    title: String,
    showTitle: Boolean,
    preSelectedOptions: NameOptionKey,
    csAddress: CSAddress,
    @DrawableRes idRes: Int = R.drawable.card_name_default_art,
    @ColorRes nameTextColor: Int = R.color.card_name_text,
    brandName: String = "",
) {
    // The sheet starts hidden, and skipping the half-expanded step makes show() open it fully in
    // one go.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // show() on the sheet state suspends, so click handlers start it in this composition-bound
    // scope rather than calling it directly.
    val scope: CoroutineScope = rememberCoroutineScope()
    // remember has no key here, so showTitle only sets the starting value; later changes to the
    // argument are ignored once the user has the screen.
    var checkedState by remember { mutableStateOf(showTitle) }
    // For example, preSelectedOptions LONG_SHORT with the preview list starts on the "John D"
    // option; with no id match it starts on the first entry.
    val selectedOption: MutableState<Option> = remember {
        mutableStateOf(suggestionList.find { it.id == preSelectedOptions } ?: suggestionList.first())
    }

    val checked = checkedState
    var switchValue: Boolean? = null
    if (checked) {
        switchValue = true
    }
    // switchValue is true when the switch is on and null otherwise, so the accessibility click
    // label describes the action for the switch's current state.
    val toggleClickLabel: String =
        if (switchValue != null) stringResource(R.string.title_switch_checked_click_label) else stringResource(
            R.string.title_switch_unchecked_click_label)

    // The sheet layout encloses the Scaffold, so the sheet slides up over the toolbar and the
    // confirm bar as well as the content.
    ModalBottomSheetLayout(
        sheetContent = {
            TellUsInfoCard(csAddress)
        },
        sheetState = state,
        sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    ) {
        // The toolbar's close icon is wired to onCancelClick; the screen itself does nothing else
        // on cancel.
        Scaffold(
            modifier = Modifier.background(color = Color.White),
            topBar = {
                Toolbar(
                    stringResource(R.string.edit_card_name_title),
                    onCancelClick,
                    R.drawable.ic_close
                )
            }
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            ) {
                // Reading both states here recomposes the preview whenever either changes; for
                // example, title "Mr" with "John D" selected gives "Mr John D" when the switch is
                // on and "John D" when it is off.
                val nameOnCard = checkedState.takeIf { it }?.let { "$title ${selectedOption.value.name}" }
                    ?: selectedOption.value.name

                // weight(1f) gives the scrolling section all height left over, which keeps the
                // confirm bar pinned to the bottom of the screen.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_spacing)),
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(dimensionResource(R.dimen.content_spacing))
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The card art shows at most 26 characters of the name
                        NameOnCardArt(
                            nameOnCard.take(26),
                            idRes,
                            nameTextColor,
                            Modifier.align(Alignment.Center),
                            brandName
                        )
                    }

                    // The check runs on the full name rather than the 26-character cut shown on
                    // the art, so the alert can show while the art still shows a clipped name.
                    if (nameOnCard.isTooLong()) {
                        // The test tag lets UI tests find the alert without relying on its
                        // localized text.
                        Text(
                            text = stringResource(R.string.character_limit_alert),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("character limit alert"),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2.copy(
                                color = Color.Red,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }

                    Text(
                        text = stringResource(R.string.card_name_info),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTextStyles.bodyTextStyle()
                    )

                    val text = InfoTextWithHyperlink()
                    // Two handlers open the same sheet. The clickable modifier gives the whole
                    // text an accessibility click label. onClick opens the sheet only when the
                    // tapped offset falls inside a span annotated with the "tell_us_more" tag, so
                    // taps on plain text do nothing.
                    ClickableText(
                        text = text,
                        modifier = Modifier.clickable(
                            onClickLabel = stringResource(R.string.tell_us_more_click_label)
                        ) {
                            scope.launch { state.show() }
                        },
                        style = AppTextStyles.bodyTextStyle(),
                        onClick = { offset ->
                            text.getStringAnnotations("tell_us_more", offset, offset).firstOrNull()?.let {
                                scope.launch { state.show() }
                            }
                        }
                    )

                    // Marking this as a heading lets screen-reader users jump between sections.
                    Text(
                        text = stringResource(R.string.name_options_heading),
                        modifier = Modifier.semantics { heading() },
                        style = AppTextStyles.headingTextStyle()
                    )

                    Column(modifier = Modifier.padding(PaddingValues(0.dp))) {
                        Text(
                            text = stringResource(R.string.title_section_heading),
                            style = AppTextStyles.headingTextStyle()
                        )
                        Row {
                            Text(
                                text = stringResource(R.string.show_title_label),
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                style = AppTextStyles.labelTextStyle()
                            )

                            // Both onCheckedChange and the extra clickable modifier toggle the
                            // same state, the second one carrying the accessibility label. The
                            // lambdas are remembered without keys. This stays correct because they
                            // capture the remembered state holder behind checkedState, not a copy
                            // of its value.
                            Switch(
                                checked = checkedState,
                                onCheckedChange = remember { { isChecked: Boolean -> checkedState = isChecked } },
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .testTag("title_switch")
                                    .clickable(
                                        onClickLabel = toggleClickLabel,
                                        onClick = remember { { checkedState = !checkedState } }
                                    ),
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = colorResource(R.color.switch_checked),
                                    checkedTrackColor = colorResource(R.color.switch_checked),
                                    uncheckedThumbColor = colorResource(R.color.switch_unchecked_thumb),
                                )
                            )
                        }
                    }

                    // clearAndSetSemantics replaces the heading's visible text with styleDesc for
                    // accessibility services. Keying remember on styleDesc rebuilds the semantics
                    // block only when that string changes.
                    val styleDesc = stringResource(R.string.name_style_content_description)
                    Text(
                        text = stringResource(R.string.name_style_heading),
                        modifier = Modifier.clearAndSetSemantics(
                            remember<SemanticsPropertyReceiver.() -> Unit>(styleDesc) {
                                { contentDescription = styleDesc }
                            }
                        ),
                        style = AppTextStyles.headingTextStyle()
                    )

                    // The rounded tinted background groups the option rows into one card-like
                    // block.
                    Column(
                        modifier = Modifier.background(
                            colorResource(R.color.card_name_options_background),
                            RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                        )
                    ) {
                        // An empty list renders no rows here.
                        suggestionList.takeIf { it.isNotEmpty() }?.let { list ->
                            list.forEachIndexed { index, option ->
                                RadioButtonWithName(

                                    option,
                                    remember { { selected: Option -> selectedOption.value = selected } },
                                    option == selectedOption.value
                                )
                                // Dividers go only between rows: with four options, indices 0 to 2
                                // each get one and the last row gets none, giving three dividers.
                                index.takeIf { it < list.lastIndex }?.let {
                                    Divider(
                                        color = colorResource(R.color.divider),
                                        thickness = 0.5.dp
                                    )
                                }
                            }
                        }
                    }
                }

                // The bar sits outside the scrolling column, and its shadow and top-rounded white
                // background set it apart from the content that scrolls beneath it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(dimensionResource(R.dimen.bottom_bar_elevation))
                        .background(Color.White, RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp))
                ) {
                    // The lambda is rebuilt only when onConfirmClick or title changes. It reads
                    // checkedState and selectedOption when tapped, so it always sends the current
                    // choice. For example, with "Mr" and the switch on it sends the option with
                    // title "Mr"; with the switch off it sends title null.
                    PrimaryButton(
                        stringResource(R.string.confirm),
                        remember(onConfirmClick, title) {
                            {
                                onConfirmClick.invoke(
                                    selectedOption.value.copy(title = checkedState.takeIf { it }?.let { title })
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("confirmButton")
                    )
                }
            }
        }

    }
}

/**
 * Sample data covers all four name shapes. The last name is far longer than 26 characters, so the
 * preview shows the art cutting it off. LONG_SHORT is preselected with the title on, giving "Mr
 * John D".
 */
@Composable
fun PreviewObleZaEditScreen() {
    val suggestionList = listOf(
        Option(id = NameOptionKey.SHORT_SHORT, name = "J D"),
        Option(id = NameOptionKey.SHORT_LONG, name = "J Doe"),
        Option(id = NameOptionKey.LONG_SHORT, name = "John D"),
        Option(id = NameOptionKey.LONG_LONG,
            name = "Some One with a very long first name, middle name and last name ")
    )
    // The callbacks are empty because a preview only renders and has nothing to handle.
    ObleZaEditScreen(
        suggestionList = suggestionList,
        onCancelClick = {},
        onConfirmClick = {},
        title = "Mr",
        showTitle = true,
        preSelectedOptions = NameOptionKey.LONG_SHORT,
        csAddress = CSAddress("Example Ltd", "PO Box 100", "Sampletown", "AB1 2CD")
    )
}
