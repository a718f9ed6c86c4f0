/*
 * Holds one singleton object per card component, each exposing @JvmField composable lambdas that
 * call that component with fixed arguments and empty callbacks. Where an object has several
 * lambdas, they differ in one or two flags, so each lambda renders a single state of the
 * component. The objects share no state. Only the MyCardSection object has lambdas that depend on
 * each other: lambda2 and lambda6 wrap row lambdas declared earlier in the same object.
 */
package uk.co.alviro.creditcard.mycard.composables

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import colors.PaymentsColors
import resources.DefaultResources
import resources.Strings
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemWithSwitch
import uk.co.alviro.library_compose_widgets.composables.pagers.ComposableListItem

object `ComposableSingletons$CardDetailsCardKt` {

    /**
     * Loading case: isLoading is true and details are hidden, so this lambda differs from lambda2
     * only in the loading flag.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CardDetailsCard(
            pan = "1234567891231234",
            expiryDate = "07/27",
            isLoading = true,
            onCopyClicked = {},
            showCardDetails = false,
            shieldClicked = {}
        )
    }

    /**
     * Loaded but with the details still hidden. This is the middle step between the loading case
     * and the revealed case.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        CardDetailsCard(
            pan = "1234567891231234",
            expiryDate = "07/27",
            isLoading = false,
            onCopyClicked = {},
            showCardDetails = false,
            shieldClicked = {}
        )
    }

    /**
     * This is the only lambda in this object with showCardDetails set to true, giving the case
     * where the details are revealed.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        CardDetailsCard(
            pan = "1234567891231234",
            expiryDate = "07/27",
            isLoading = false,
            onCopyClicked = {},
            showCardDetails = true,
            shieldClicked = {}
        )
    }
}

object `ComposableSingletons$CardDetailsScreenKt` {

    /**
     * The five empty callbacks are passed by position, so which handler each one fills depends on
     * CardDetailsScreen's parameter order. cardTextColor is an android.graphics.Color int, while
     * the background comes from DefaultResources.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CardDetailsScreen(
            CardDetailsState(
                pan = "1234123412341234",
                expiryDate = "01/01",
                cardBackgroundColor = DefaultResources.white,
                cardTextColor = Color.BLACK
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }
}

object `ComposableSingletons$CardsActivatedKt` {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        CardsActivated {}
    }
}

object `ComposableSingletons$CardActivationFailureKt` {

    /**
     * Not-failed case. lambda2 passes the same empty handlers with isFailed set to true, so the
     * two lambdas differ only in that flag.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CardActivationFailure(isFailed = false, onCheckClick = {}, onCallClick = {})
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        CardActivationFailure(isFailed = true, onCheckClick = {}, onCallClick = {})
    }
}

object `ComposableSingletons$MyCardCardViewKt` {

    /**
     * Primary card case. lambda2 repeats every field except isPrimaryCard, so the two lambdas
     * differ only in that flag.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        MyCardCardView(
            card = CardItem(
                cardNumber = "1234567890123456",
                isPrimaryCard = true,
                isCardHolderPrimary = true,
                isCardFrozen = false,
                isContactless = true,
                expiryText = "12/34",
                cardDesign = "Mastercard",
                cardTextColor = Color.BLACK,
                cardBackgroundColor = DefaultResources.white
            )
        )
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        MyCardCardView(
            card = CardItem(
                cardNumber = "1234567890123456",
                isPrimaryCard = false,
                isCardHolderPrimary = true,
                isCardFrozen = false,
                isContactless = true,
                expiryText = "12/34",
                cardDesign = "Mastercard",
                cardTextColor = Color.BLACK,
                cardBackgroundColor = DefaultResources.white
            )
        )
    }
}

object `ComposableSingletons$MyCardAddedToGPayKt` {

    /**
     * The trailing empty lambda fills MyCardAddedToGpay's last function parameter.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        MyCardAddedToGpay("Aqua Card") {}
    }
}

object `ComposableSingletons$MyCardScreenNormalKt` {

    /**
     * The RowScope receiver means this lambda can only be invoked as content of a row-scoped slot.
     * stringResource needs a composition that has Android resources available.
     */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Strings.textButtonLabel),
            color = PaymentsColors.textColor,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Lists six sections, each with an empty second argument, followed by eleven empty callbacks
     * passed by position. Their order must match MyCardScreenNormal's parameters.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        MyCardScreenNormal(
            myCardScreenState = MyCardScreenState(
                sections = listOf(
                    SectionItem(Section.CARD_ACTIVATION, ""),
                    SectionItem(Section.LOST_OR_STOLEN, ""),
                    SectionItem(Section.VIEW_MY_PIN, ""),
                    SectionItem(Section.MY_REWARDS, ""),
                    SectionItem(Section.ADDITIONAL_CARD_HOLDERS, ""),
                    SectionItem(Section.CREDIT_LIMIT_INCREASE, "")
                )
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

object `ComposableSingletons$MyCardSectionKt` {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        LineItemWithSwitch(
            DefaultResources.doNotDisturb,
            "Freeze_Card",
            stringResource(Strings.freezeCard),
            false,
            {},
            {}
        )
    }

    /**
     * This is a one-item section. lambda6 builds the same kind of section with three rows.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        myCardSection(listOf(
            ComposableListItem(lambda1)
        ))
    }

    /**
     * Identical to lambda1, lambda4 and lambda5. Each of these three fills one row of the section
     * built in lambda6.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        LineItemWithSwitch(
            DefaultResources.doNotDisturb,
            "Freeze_Card",
            stringResource(Strings.freezeCard),
            false,
            {},
            {}
        )
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        LineItemWithSwitch(
            DefaultResources.doNotDisturb,
            "Freeze_Card",
            stringResource(Strings.freezeCard),
            false,
            {},
            {}
        )
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        LineItemWithSwitch(
            DefaultResources.doNotDisturb,
            "Freeze_Card",
            stringResource(Strings.freezeCard),
            false,
            {},
            {}
        )
    }

    /**
     * Three identical rows in a fixed order, so differences in the output come only from how
     * myCardSection lays out several items.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        myCardSection(listOf(
            ComposableListItem(lambda3),
            ComposableListItem(lambda4),
            ComposableListItem(lambda5)
        ))
    }
}
