/*
 * Builds a scrollable information screen from optional pieces, drawing each one only when its
 * argument is non-null. An outer column holds two groups spaced with SpaceBetween. The top group
 * holds the toolbar of icon buttons (or a spacer in its place), the logo, main icon, title,
 * subtitle and warning. The bottom group holds the footer text and the primary and secondary
 * action buttons. Every element gets a test tag, and both images also carry their drawable
 * resource id in a private semantics property, so tests can check which drawable is shown. Three
 * preview composables pass sample content through the theme wrapper.
 */
package uk.co.alviro.library_compose_widgets.composables.startup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import drawable.BrandNavigator
import model.InfoItem
import model.annotatedString
import res.AnimationResources
import semantics.LayoutChangeListener
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorNineteen
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Passes every argument, including both toolbar icons. All click handlers are no-ops and all
 * content descriptions are empty strings.
 */
@Composable
fun InfoScreenWithToolbarPreview() {
    // The subtitle is made with the annotatedString extension from the model package. The "\n\n"
    // puts a blank line between the two paragraphs when the text is displayed.
    val subtitle = "Please download the Nova card app to keep managing your account online.\n\nYou can access your Nova account using your existing login details, unless we've told you otherwise.".annotatedString()
    ComposableTheme(themeFor()) {
        InfoScreenComponent(
            logo = InfoItem(icon = AnimationResources.banner, contentDescription = "", onClick = {}),
            mainIcon = InfoItem(icon = AnimationResources.ic_brand_main_service, contentDescription = "", onClick = {}),
            title = "Your app is no longer available",
            subtitle = subtitle,
            warning = "Warning",
            footer = "All communications from us will now be Nova branded.",
            primaryCtaText = "Download Nova App",
            secondaryCtaText = "I need help with my account",
            rightIcon = InfoItem(icon = AnimationResources.ic_up, contentDescription = "", onClick = {}),
            leftIcon = InfoItem(icon = AnimationResources.ic_arrow_back, contentDescription = "", onClick = {})
        )
    }
}

/**
 * Same content as the toolbar preview but without rightIcon. The toolbar row still appears and
 * shows only the back arrow at the start, while the spacer takes up the rest of the width.
 */
@Composable
fun InfoScreenWithArrowBigFontPreview() {
    val subtitle = "Please download the Nova card app to keep managing your account online.\n\nYou can access your Nova account using your existing login details, unless we've told you otherwise.".annotatedString()
    ComposableTheme(themeFor()) {
        InfoScreenComponent(
            logo = InfoItem(icon = AnimationResources.banner, contentDescription = "", onClick = {}),
            mainIcon = InfoItem(icon = AnimationResources.ic_brand_main_service, contentDescription = "", onClick = {}),
            title = "Your app is no longer available",
            subtitle = subtitle,
            warning = "Warning",
            footer = "All communications from us will now be Nova branded.",
            primaryCtaText = "Download Nova App",
            secondaryCtaText = "I need help with my account",
            leftIcon = InfoItem(icon = AnimationResources.ic_arrow_back, contentDescription = "", onClick = {})
        )
    }
}

/**
 * Omits both toolbar icons and the warning. The when below therefore takes its else branch, a 40
 * dp spacer replaces the toolbar, and no warning text is drawn.
 */
@Composable
fun BrandClosePreview() {
    val subtitle = "Please download the Nova card app to keep managing your account online.\n\nYou can access your Nova account using your existing login details, unless we've told you otherwise.".annotatedString()
    ComposableTheme(themeFor()) {
        InfoScreenComponent(
            logo = InfoItem(icon = AnimationResources.banner, contentDescription = "", onClick = {}),
            mainIcon = InfoItem(icon = AnimationResources.ic_brand_main_service, contentDescription = "", onClick = {}),
            title = "Your app is no longer available",
            subtitle = subtitle,
            footer = "All communications from us will now be Nova branded.",
            primaryCtaText = "Download Nova App",
            secondaryCtaText = "I need help with my account"
        )
    }
}

/**
 * Every argument defaults to null or a no-op, and a null argument skips its element entirely.
 * onPrimaryClicked and onSecondaryClicked are only attached when primaryCtaText or
 * secondaryCtaText is non-null, so a handler passed without its text is never called. The caller's
 * modifier comes first in the chain, ahead of this function's own padding, fill and scroll.
 */
@Composable
@Suppress("LongParameterList")
fun InfoScreenComponent(
    modifier: Modifier = Modifier,
    logo: InfoItem? = null,
    mainIcon: InfoItem? = null,
    title: String? = null,
    subtitle: AnnotatedString? = null,
    warning: String? = null,
    footer: String? = null,
    primaryCtaText: String? = null,
    secondaryCtaText: String? = null,
    leftIcon: InfoItem? = null,
    rightIcon: InfoItem? = null,
    onPrimaryClicked: () -> Unit = {},
    onSecondaryClicked: () -> Unit = {}
) {
    // The order is padding, then fill, then scroll, so the 16 dp padding sits outside the
    // scrolling area. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this top group is painted with the theme background colour. The bottom group and
        // the outer padding are left unpainted.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background),
            verticalArrangement = Arrangement.Top
        ) {
            when {
                // The row appears if at least one icon is given. Its height is fixed at 40 dp,
                // matching the spacer in the else branch.
                leftIcon != null || rightIcon != null -> {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 40.dp)
                    ) {
                        // A null onClick falls back to an empty lambda, so the button still
                        // renders and responds to taps but does nothing.
                        leftIcon?.let { iconInfo ->
                            IconButton(
                                modifier = Modifier.testTag(tag = "infoscreen.left_icon"),
                                onClick = iconInfo.onClick ?: {}
                            ) {
                                // A null iconTint falls back to the theme's primary colour. The
                                // same rule applies to the right icon.
                                Icon(
                                    painter = painterResource(id = iconInfo.icon),
                                    contentDescription = iconInfo.contentDescription,
                                    tint = iconInfo.iconTint ?: MaterialTheme.colors.primary
                                )
                            }
                        }
                        // The weight(1f) spacer takes up all the free width. With only a right
                        // icon, the icon is still pushed to the end; with only a left icon, it
                        // stays at the start.
                        Spacer(
                            modifier = Modifier.weight(weight = 1f)
                        )
                        rightIcon?.let { iconInfo ->
                            IconButton(
                                modifier = Modifier.testTag(tag = "infoscreen.right_icon"),
                                onClick = iconInfo.onClick ?: {}
                            ) {
                                Icon(
                                    painter = painterResource(id = iconInfo.icon),
                                    contentDescription = iconInfo.contentDescription,
                                    tint = iconInfo.iconTint ?: MaterialTheme.colors.primary
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Reserves the same 40 dp as the toolbar row, so the logo and the content
                    // below start at the same offset whether or not icons are shown.
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
            // Unlike mainIcon, the logo drawable is resolved through BrandNavigator.findDrawable
            // using the current context and then wrapped by rememberDrawablePainter, not loaded
            // with painterResource. Its width is fixed at 150 dp and its height follows the
            // content.
            logo?.let { iconInfo ->
                Image(
                    painter = rememberDrawablePainter(
                        drawable = BrandNavigator.findDrawable(
                            LocalContext.current,
                            iconInfo.icon
                        )
                    ),
                    contentDescription = iconInfo.contentDescription,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(width = 150.dp)
                        .wrapContentHeight()
                        .testTag("infoscreen.logo")
                        .semantics { drawableId = iconInfo.icon }
                )
                // This gap follows the logo only when a logo is present. Without a logo, the main
                // icon sits directly under the toolbar area.
                Spacer(modifier = Modifier.height(40.dp))
            }
            // The padding is applied before the size, so it lies outside the 64 dp image. The
            // total footprint is 16 + 64 + 16 = 96 dp on each side.
            mainIcon?.let { iconInfo ->
                Image(
                    painter = painterResource(id = iconInfo.icon),
                    contentDescription = iconInfo.contentDescription,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(all = 16.dp)
                        .height(64.dp)
                        .width(64.dp)
                        .testTag("infoscreen.mainIcon")
                        .semantics { drawableId = iconInfo.icon }
                )
            }
            // The title is centred with h5 type and has 24 dp of space above it.
            title?.let {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp)
                        .testTag("infoscreen.title"),
                    text = title,
                    style = MaterialTheme.typography.h5,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center
                )
            }
            // The subtitle is passed as an AnnotatedString, so any spans it carries are kept. The
            // spacer below is added only when a subtitle is present.
            subtitle?.let {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp)
                        .testTag("infoscreen.subtitle"),
                    text = subtitle,
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The warning style copies body2 and overrides its colour with colorNineteen, bold
            // weight and centred alignment. fillMaxWidth lets the centring apply across the full
            // width, and a 16 dp gap follows only when a warning exists.
            warning?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(tag = "infoscreen.warning"),
                    text = warning,
                    style = MaterialTheme.typography.body2.copy(
                        color = colorNineteen,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // The bottom group stacks its children at its bottom edge and centres them horizontally.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // The footer is drawn in caption style and sits directly above the primary button,
            // with no spacer between them.
            footer?.let {
                Text(
                    modifier = Modifier.testTag("infoscreen.footer"),
                    text = footer,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
            }
            // The primary button spans the full width and calls onPrimaryClicked when pressed.
            primaryCtaText?.let {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().testTag("infoscreen.primaryCta"),
                    text = primaryCtaText,
                    onClickAction = onPrimaryClicked
                )
            }
            secondaryCtaText?.let {
                HyperlinkButton(
                    text = secondaryCtaText.uppercase(),
                    onLinkClick = onSecondaryClicked,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 8.dp)
                        .testTag("infoscreen.secondaryCta")
                )
            }
        }
    }
}

/**
 * The key holds an Int drawable resource id and backs the drawableId property below. Because it is
 * private, only this file writes the value, through the semantics blocks on the logo and main icon
 * images.
 */
private val drawableIdKey: SemanticsPropertyKey<Int> = LayoutChangeListener.createKey()

// Semantics property carrying the drawable resource id of an image.
private var SemanticsPropertyReceiver.drawableId by drawableIdKey
