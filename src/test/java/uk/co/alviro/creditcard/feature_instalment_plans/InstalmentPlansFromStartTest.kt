/*
 * Opens Instalment plans from the Pay tab on a phone-sized screen and waits for the active plan's
 * full content description. It then opens plan P1, cancels it and confirms, and checks the
 * cancelled message and the success icon.
 */
package uk.co.alviro.creditcard.feature_instalment_plans

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Test
import org.robolectric.annotation.Config
import testing.FromStart

/** The instalment plans from the Pay tab: each plan shows, and the active one's detail cancels it (a phone-sized screen). */
@Config(qualifiers = "w400dp-h900dp")
class InstalmentPlansFromStartTest : FromStart() {

    @Test
    fun `the instalment plans show each plan, whose detail cancels it`() {
        openFromPay<InstalmentPlansActivity>("Instalment plans")
        await(hasContentDescription("Active plan 12, £50.00 a month, £150.00 paid of £600.00, interest 0.00%"))
        tap(hasTestTag("P1"))
        tap(hasText("CANCEL PLAN"))
        tap(hasText("Confirm cancelling the plan"))
        await(hasText("Your plan has been cancelled."))
        // The icon is found by a tag made from its resource id, and useUnmergedTree lets the
        // search reach its own node.
        compose.onNodeWithTag(InstalmentPlansDrawableResourceIds.ic_general_link_success_circle.toString(), useUnmergedTree = true).assertExists()
    }
}
