package uk.co.alviro.creditcard.credit_coach.ui.composables

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import kotlin.math.abs
import shared.SharedColors
import theme.AppColors
import theme.AppColors.textSecondary as greyText
import typography.AppTextStyles
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachIntegers
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.other.ScorePointsWidget
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * Composable function to render a "Box" view with an image and a title.
 *
 * When [canStartAnimation] is true an animated image is loaded, otherwise a static image is shown.
 *
 * @param canStartAnimation Whether the animated image should be rendered.
 * @param interstitialTitle The string resource of the title shown below the image.
 */
@Composable
internal fun BoxWithIconAndTitle(
    canStartAnimation: Boolean,
    @StringRes interstitialTitle: Int,
) {
    val context = LocalContext.current

    // Animated images are decoded with ImageDecoder on API 28+, otherwise with the GIF decoder.
    val imageLoader =
        ImageLoader
            .Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()

    Box(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(
                        vertical = 16.dp,
                    ),
            horizontalArrangement = Arrangement.Center,
        ) {
            // canStartAnimation picks between two paths. The animated path uses the custom loader,
            // and its repeat count comes from an integer resource. The static path uses a plain
            // painter resource, so the loader built above is only used when this is true.
            if (canStartAnimation) {
                val request =
                    ImageRequest
                        .Builder(LocalContext.current)
                        .data(CreditCoachDrawables.interstitialAnimation)
                        .repeatCount(integerResource(CreditCoachIntegers.animationRepeatCount))
                        .build()
                // The FillWidth scale is passed to the painter as well as to the Image, so the
                // decoded size and the drawn size are worked out the same way.
                Image(
                    rememberAsyncImagePainter(request, imageLoader, contentScale = ContentScale.FillWidth),
                    modifier =
                        Modifier
                            .size(343.dp, 240.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
            } else {
                // The padding is applied before size, so this image takes 16 + 343 + 16 = 375dp
                // across. The animated image takes 343dp, so switching between the two changes the
                // width of the row.
                Image(
                    painterResource(CreditCoachDrawables.interstitialImage),
                    modifier =
                        Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .size(343.dp, 240.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        // The title sits at BottomCenter of the same Box as the full-size Row, so its position
        // does not depend on which image is shown. heading() lets screen readers jump to it as a
        // heading.
        Text(
            text = stringResource(interstitialTitle),
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.BottomCenter)
                    .semantics { heading() },
            color = colorResource(CreditCoachColors.primary),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * A composable function that displays the user's credit score information.
 *
 * This function renders the subtitle, the user's current credit score along with a visual
 * indicator of any score change, the Transunion logo and a divider.
 *
 * @param currentCreditScore The user's current credit score.
 * @param ptsScore The number of points the score has changed. The indicator is only shown when it is not zero.
 * @param hasScoreIncreased Whether the score change is an increase.
 */
@Composable
internal fun CCUserScoreInfo(
    currentCreditScore: Int,
    ptsScore: Int,
    hasScoreIncreased: Boolean,
) {
    Column(
        modifier =
            Modifier
                .background(Color.White),
    ) {
        StyleableText(
            text = stringResource(CreditCoachStrings.creditScoreSubtitle),
            modifier =
                Modifier
                    .testTag("CreditScoreSubtitle")
                    .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            style = AppTextStyles.bodyTextStyle().copy(color = Color.Black),
        )
        Row(
            modifier =
                Modifier
                    .padding(start = 16.dp, bottom = 4.dp)
                    .fillMaxWidth(),
        ) {
            // The score is passed to scoreFormat as an Int and shown with its sign as given.
            StyleableText(
                text =
                    stringResource(
                        CreditCoachStrings.scoreFormat,
                        currentCreditScore,
                    ),
                style = AppTextStyles.bodyTextStyle().copy(color = colorResource(CreditCoachColors.primary)),
            )
            // Only show if pts changed
            if (ptsScore != 0) {
                // The label is built from abs(ptsScore), so it never shows a sign, and the
                // direction comes only from hasScoreIncreased. A change of -12 with
                // hasScoreIncreased = false is labelled with 12. The same scoreFormat gets a
                // String here and an Int above, so its placeholder has to accept both.
                ScorePointsWidget(
                    ptsScore = stringResource(CreditCoachStrings.scoreFormat, abs(ptsScore).toString()),
                    isScoreIncreased = hasScoreIncreased,
                    modifier =
                        Modifier
                            .testTag("CC_Learn_More_ScorePointsWidget_Tag")
                            .padding(start = 12.dp),
                )
            }
        }
        Image(
            painterResource(CreditCoachDrawables.transunionLogo),
            contentDescription = stringResource(CreditCoachStrings.transunionLogoDescription),
            modifier =
                Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .testTag("CC_Score_Info_Transunion_Logo_Tag"),
        )
        // The divider closes the score block and is drawn under the logo across the column's
        // width.
        Divider()
    }
}

/**
 * A reusable composable that represents a card with an icon, title, and subtitle.
 *
 * @param iconRes The drawable resource ID for the icon to display in the card.
 * @param title The title text of the card.
 * @param subtitle The subtitle text providing more details about the card's content.
 * @param onAction A callback function to be invoked when the card is clicked.
 */
@Composable
internal fun CreditCoachCard(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    onAction: () -> Unit,
) {
    // The whole card, icon and chevron included, is a single tap target that calls onAction.
    Card(
        modifier =
            Modifier
                .clickable { onAction() },
        shape = RoundedCornerShape(10.dp),
    ) {
        Box(
            modifier =
                Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart),
                colorFilter = ColorFilter.tint(Color.Black),
            )

            // The text column is a fixed 300dp wide and centred in the Box, and its 24dp start
            // padding keeps the title and subtitle clear of the icon anchored at CenterStart.
            Column(
                modifier =
                    Modifier
                        .width(300.dp)
                        .padding(vertical = 8.dp)
                        .padding(start = 24.dp)
                        .align(Alignment.Center),
            ) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Start),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.align(Alignment.Start),
                    color = greyText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
            Image(
                painter = painterResource(CreditCoachDrawables.chevron),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(colorResource(CreditCoachColors.chevronTint)),
            )
        }
    }
}

/**
 * A preview composable to demonstrate the `CreditCoachCard` component
 * with predefined resources and values.
 */
@Composable
internal fun CreditCoachCardPreview() {
    CreditCoachCard(
        iconRes = CreditCoachDrawables.previewCardIcon,
        title = stringResource(CreditCoachStrings.previewCardTitle),
        subtitle = stringResource(CreditCoachStrings.previewCardSubtitle),
        onAction = {},
    )
}

/**
 * Composable function that displays an error screen for the CreditCoach dashboard.
 *
 * It features an error message as the title and a single button to view the FAQs.
 *
 * @param onViewFAQs Callback function invoked when the button is clicked.
 */
@Composable
internal fun CreditCoachDashboardError(onViewFAQs: () -> Unit) {
    Box(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
    ) {
        Column(
            modifier =
                Modifier
                    .align(Alignment.Center),
        ) {
            // This title has no colour set, so it takes the colour from the surrounding theme.
            Text(
                modifier =
                    Modifier
                        .padding(top = 16.dp),
                text = stringResource(CreditCoachStrings.dashboardErrorTitle),
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
            )

            // The button's only action is onViewFAQs, and no retry is offered here.
            Button(
                onClick = onViewFAQs,
                content = {
                    Text(
                        text = stringResource(CreditCoachStrings.viewFaqs),
                        color = colorResource(CreditCoachColors.primary),
                    )
                },
            )
        }
    }
}

/**
 * A composable function that displays the title for the Credit Coach dashboard.
 */
@Composable
internal fun CreditCoachDashboardTitle() {
    // This section displays the main title
    Row(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Text(
            text = stringResource(CreditCoachStrings.dashboardTitle),
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 16.dp),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A composable function that displays a generic error message centered in a full-width box.
 *
 * @param errorScreenText The actual text message to display.
 * @param errorTextColor The color of the message text.
 */
@Composable
internal fun CreditCoachErrorMessage(
    errorScreenText: String,
    errorTextColor: Color,
) {
    Box(
        modifier =
            Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth(),
    ) {
        // The text is centred in a full-width Box, so short and long messages both sit in the
        // middle. The 20dp vertical padding is kept even for a single line.
        Text(
            text = errorScreenText,
            modifier = Modifier.align(Alignment.Center),
            color = errorTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A composable that displays an interstitial item with an icon and a text description.
 *
 * @param textSource The [AnnotatedString] used to display the text description.
 * @param isScreenReaderOn Whether the screen reader is currently enabled. The icon only gets a
 *                         content description when it is not.
 */
@Composable
internal fun InterstitialItemWithIcon(
    textSource: AnnotatedString,
    isScreenReaderOn: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .background(Color.White),
    ) {
        // A content description is set only when isScreenReaderOn is false. When it is true the
        // icon gets null, and the text next to it carries the meaning.
        Image(
            modifier =
                Modifier
                    .size(36.dp),
            painter = painterResource(CreditCoachDrawables.interstitialItemIcon),
            contentDescription =
                if (!isScreenReaderOn) stringResource(CreditCoachStrings.interstitialItemIconDescription) else null,
            colorFilter = ColorFilter.tint(colorResource(CreditCoachColors.primary)),
        )
        Text(
            text = textSource,
            modifier =
                Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
            color = colorResource(CreditCoachColors.secondaryText),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Passing false gives the preview the icon's content description.
 */
@Composable
internal fun InterstitialItemWithIconPreview() = InterstitialItemWithIcon(AnnotatedString("Track your credit score for free"), false)

/**
 * A Composable that displays a row with text and an icon, creating a tappable item.
 *
 * @param text The text to display on the left.
 * @param onAction The callback to be invoked when the item is clicked.
 * @param icon The icon to display on the right.
 */
@Composable
internal fun ItemWithTextIcon(
    text: String,
    onAction: () -> Unit,
    @DrawableRes icon: Int,
) {
    // clickable comes before fillMaxWidth's sibling background in the chain, so the whole
    // full-width column, divider included, responds to taps. The press indication is drawn over
    // the white background, not hidden beneath it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onAction() }
                .background(Color.White),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Left,
            )
            // Pushes the icon to the end, while keeping the text at the start.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(icon),
                contentDescription = stringResource(CreditCoachStrings.itemIconDescription),
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp),
                colorFilter = ColorFilter.tint(Color.Black),
            )
        }
        // The divider sits inside the clickable Column rather than after it, so each item brings
        // its own bottom line and tapping the line counts as tapping the item.
        TabRowDefaults.Divider(
            thickness = 1.dp,
            color = AppColors.dividerColor(),
        )
    }
}

@Composable
internal fun ItemWithTextIconPreview() {
    ItemWithTextIcon(
        text = stringResource(CreditCoachStrings.itemIconDescription),
        onAction = {},
        icon = CreditCoachDrawables.previewItemIcon,
    )
}

/**
 * A composable function that displays a single item in a repayment calculator.
 *
 * This item shows a title and a corresponding value, with a horizontal divider at the bottom.
 *
 * @param title The title of the calculator item, provided as a string resource ID.
 * @param itemValue The value of the item to be displayed. A placeholder is shown when it is null.
 * @param tag The test tag for this item for UI testing purposes.
 */
@Composable
internal fun CalculatorDetailRow(
    @StringRes key: Int,
    value: String? = null,
    testTag: String,
) {
    // The test tag is on the outer Box, so a test finds title, value and divider under one node
    // named by the caller.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .testTag(testTag),
    ) {
        Text(
            text = stringResource(key),
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // A null itemValue shows the placeholder string, so the row never renders an empty value.
        // The value is anchored TopEnd and the title TopStart, in the same Box.
        Text(
            text = value ?: stringResource(CreditCoachStrings.repaymentValuePlaceholder),
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
            color = greyText,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // This 1dp Spacer with a background acts as the bottom divider. BottomCenter pins it to
        // the bottom edge whatever the height of the texts.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.dividerColor())
                    .align(Alignment.BottomCenter),
        )
    }
}

@Composable
internal fun TextWithDot(textSource: String) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
    ) {
        // The dot is a separate Text at TopStart. The body is placed in the same corner and pushed
        // 8dp right and 4dp down, so it starts beside the dot and wrapped lines keep the 8dp
        // indent. Both share size, spacing and line height, so changing one alone shifts their
        // alignment.
        Text(
            text = ".",
            modifier = Modifier.align(Alignment.TopStart),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.02.sp,
            lineHeight = 20.sp,
        )
        Text(
            text = textSource,
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 8.dp, top = 4.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.02.sp,
            lineHeight = 20.sp,
        )
    }
}

@Composable
internal fun TextWithDotPreview() {
    TextWithDot(
        textSource = stringResource(CreditCoachStrings.textWithDotPreview),
    )
}

/**
 * A composable function that displays a toolbar with a back button, a title, a settings button and a divider.
 *
 * The settings button is drawn semi-transparent and disabled when [isSettingsEnabled] is false.
 *
 * @param title The title text to be displayed in the center of the toolbar.
 * @param isSettingsEnabled Whether the settings button is enabled.
 * @param action The callback to be invoked when the back button is clicked.
 * @param onSaveChanges The callback to be invoked when the settings button is clicked.
 */
@Composable
internal fun ToolbarWithSettings(
    title: String,
    isSettingsEnabled: Boolean,
    action: () -> Unit,
    onSaveChanges: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White),
    ) {
        // The test tag "Back button" is what UI tests use to find this control, so renaming it
        // breaks them.
        IconButton(onClick = action, modifier = Modifier.align(Alignment.CenterStart).testTag("Back button")) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(CreditCoachDrawables.backArrow),
                contentDescription = stringResource(CreditCoachStrings.backDescription),
            )
        }
        // The title is centred on the full toolbar width, not between the two buttons, so it stays
        // centred whatever the buttons' sizes.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(vertical = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Center,
        )
        // The divider is pinned to the bottom edge of the toolbar Box, so its height follows the
        // tallest child, here the title with its 16dp vertical padding.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.dividerColor())
                    .align(Alignment.BottomCenter),
        )
        // enabled = false is what stops onSaveChanges firing. The 0.5 alpha below is the only
        // dimming of the icon in this code, so both have to read the same flag to stay in step.
        IconButton(
            onClick = onSaveChanges,
            modifier = Modifier.align(Alignment.CenterEnd),
            enabled = isSettingsEnabled,
            content = {
                Image(
                    painter = painterResource(CreditCoachDrawables.settingsIcon),
                    contentDescription = stringResource(CreditCoachStrings.settingsDescription),
                    alpha = if (isSettingsEnabled) 1.0f else 0.5f,
                )
            },
        )
    }
}

/**
 * This preview shows the disabled state, with the settings icon at half alpha. The one below shows
 * the enabled state.
 */
@Composable
internal fun ToolbarWithSettings2Preview() {
    ToolbarWithSettings(
        title = stringResource(CreditCoachStrings.toolbarPreviewTitle),
        action = {
        },
        onSaveChanges = {
        },
        isSettingsEnabled = false,
    )
}

@Composable
internal fun ToolbarWithSettingsPreview() {
    ToolbarWithSettings(
        title = stringResource(CreditCoachStrings.toolbarPreviewTitle),
        action = {
        },
        onSaveChanges = {
        },
        isSettingsEnabled = true,
    )
}

/**
 * Appends a styled "learn more" text to the repayment calculator message.
 *
 * The appended text is annotated with the `learn_more_repayment` tag so that clicks on it can be detected.
 *
 * @return A new [AnnotatedString] with the "learn more" text added.
 */
@Composable
internal fun AnnotatedString.appendLearnMoreRepaymentCalculator(): AnnotatedString =
    buildAnnotatedString {
        // The receiver goes in first and unchanged, so its own spans and annotations stay in place
        // and the link text always comes last. With a receiver "X", the result reads "X" + " " +
        // the learn more string, and only the part after "X" is styled and tagged.
        append(this@appendLearnMoreRepaymentCalculator)
        // The annotation covers everything appended until pop(), so the leading space and the
        // "learn more" text both fall inside the tagged range. The tag and the item are both
        // "learn_more_repayment", so whatever reads the tag gets the same string back as the item.
        // Moving pop() above withStyle would leave no text under the annotation, and no click on
        // the text could be matched.
        pushStringAnnotation("learn_more_repayment", "learn_more_repayment")
        val spanStyle =
            SpanStyle(
                color = colorResource(SharedColors.learnMoreLink),
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
            )
        withStyle(spanStyle) {
            // The space is built into the styled string, not appended before withStyle, so it
            // takes the link colour and size and is part of the tappable range.
            append(" " + stringResource(CreditCoachStrings.learnMore))
        }
        pop()
    }

/**
 * The receiver, the first highlight, the body and the second highlight are joined with single
 * spaces, and only the two highlights take the primary colour. With parts A, B, C and D the result
 * is "A B C D", with B and D coloured. The receiver's own spans are kept.
 */
@Composable
internal fun AnnotatedString.loginInterstitialDescription1(): AnnotatedString =
    buildAnnotatedString {
        append(this@loginInterstitialDescription1)
        append(" ")
        val spanStyle1 =
            SpanStyle(
                color = colorResource(CreditCoachColors.primary),
            )
        withStyle(spanStyle1) {
            append(
                stringResource(
                    CreditCoachStrings.loginInterstitialDescription1FirstHighlight,
                ),
            )
        }
        append(" ")
        append(
            stringResource(
                CreditCoachStrings.loginInterstitialDescription1Body,
            ),
        )
        append(" ")
        val spanStyle2 =
            SpanStyle(
                color = colorResource(CreditCoachColors.primary),
            )
        withStyle(spanStyle2) {
            append(
                stringResource(
                    CreditCoachStrings.loginInterstitialDescription1SecondHighlight,
                ),
            )
        }
    }

@Composable
internal fun AnnotatedString.loginInterstitialDescription2(): AnnotatedString =
    buildAnnotatedString {
        // The separating space is appended before the style opens, so it stays uncoloured. Only
        // the highlight string takes the primary colour.
        append(this@loginInterstitialDescription2)
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(CreditCoachColors.primary),
            ),
        ) {
            append(
                stringResource(
                    CreditCoachStrings.loginInterstitialDescription2Highlight,
                ),
            )
        }
    }

/**
 * The suffix takes its leading space outside withStyle, so only the highlight is coloured.
 * Appending the suffix inside the block would colour it as well.
 */
@Composable
internal fun AnnotatedString.loginInterstitialDescription3(): AnnotatedString =
    buildAnnotatedString {
        append(this@loginInterstitialDescription3)
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(CreditCoachColors.primary),
            ),
        ) {
            append(
                stringResource(
                    CreditCoachStrings.loginInterstitialDescription3Highlight,
                ),
            )
        }
        append(
            " " +
                stringResource(
                    CreditCoachStrings.loginInterstitialDescription3Suffix,
                ),
        )
    }
