/*
 * Lays out the credit coach dashboard body from a CreditCoachScreenState. It shows either a
 * registration-failure error or the normal view: an optional summary error, then either the score
 * section or a registration prompt, then the enabled feature cards. The state is only read here,
 * and each user action goes out through one of the eight callbacks passed in. The extension
 * function at the end builds a fresh DashboardScrollableContent on every call and invokes it with
 * its own ColumnScope receiver, so callers draw this inside a Column.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import theme.AppColors

import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachCard
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachDashboardError
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachDashboardTitle
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachErrorMessage
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachUserUnregisterLayout
import uk.co.alviro.creditcard.credit_coach.ui.composables.CreditScoreArchWidget
import uk.co.alviro.creditcard.credit_coach.ui.composables.LearnMoreComposable

/**
 * Holds one state snapshot plus the callbacks, and passes each callback unchanged to the single
 * child composable that triggers it.
 */
internal class DashboardScrollableContent(
    private val state: CreditCoachScreenState,
    private val onViewFAQs: () -> Unit,
    private val onLearnMore: () -> Unit,
    private val onRegisterUser: () -> Unit,
    private val onCreditReportSelected: () -> Unit,
    private val onScoreSimulatorSelected: () -> Unit,
    private val onRepaymentCalculatorSelected: () -> Unit,
    private val onCreditHubSelected: () -> Unit,
) {
    /**
     * Takes the caller's ColumnScope because Modifier.align(Alignment.CenterHorizontally) is only
     * defined inside a Column's scope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The run block makes scope the receiver, so the align call below resolves against the
        // parent Column.
        scope.run {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 40.dp),
            ) {
                // A failed registration replaces the whole body with the error composable, so no
                // summary error, score section or cards are drawn in that case.
                if (state.hasFailedRegistering) {
                    CreditCoachDashboardError(onViewFAQs)
                } else {
                    // Either credit-summary error adds a message at the top, using text and color
                    // taken from the state, while the rest of the dashboard still renders below
                    // it.
                    if (state.hasErrorCreditSummary || state.hasNoConnectionErrorCreditSummary) {
                        CreditCoachErrorMessage(
                            errorScreenText = state.errorScreenText,
                            errorTextColor = state.errorTextColor,
                        )
                    }

                    // Registered users get the title, score arch, a 1 dp divider and the
                    // learn-more row, and unregistered users get only the registration layout in
                    // that slot.
                    if (state.isUserRegistered) {
                        CreditCoachDashboardTitle()
                        CreditScoreArchWidget(state)
                        Divider(
                            color = AppColors.dividerColor(),
                            thickness = 1.dp,
                        )
                        LearnMoreComposable(
                            text = stringResource(CreditCoachStrings.learnMore),
                            onLearnMore = onLearnMore,
                            learnMoreIcon = CreditCoachDrawables.learnMoreIcon,
                        )
                    } else {
                        CreditCoachUserUnregisterLayout(onRegisterUser)
                    }

                    // The cards are drawn in a fixed order (report, simulator, repayment
                    // calculator, hub), each only when its flag is true. With all four flags
                    // false, this column is empty but still adds its 16 dp top padding.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        if (state.isCreditReportEnabled) {
                            CreditCoachCard(
                                iconRes = CreditCoachDrawables.creditReportIcon,
                                title = stringResource(CreditCoachStrings.creditReportTitle),
                                subtitle = stringResource(CreditCoachStrings.creditReportDescription),
                                onAction = onCreditReportSelected,
                            )
                            // A Spacer with vertical padding of 8 dp is 16 dp tall. With only the
                            // report and hub cards enabled, the single gap between them is
                            // therefore 16 dp.
                            Spacer(modifier = Modifier.padding(vertical = 8.dp))
                        }

                        if (state.isScoreSimulatorEnabled) {
                            CreditCoachCard(
                                iconRes = CreditCoachDrawables.scoreSimulatorIcon,
                                title = stringResource(CreditCoachStrings.scoreSimulatorTitle),
                                subtitle = stringResource(CreditCoachStrings.scoreSimulatorDescription),
                                onAction = onScoreSimulatorSelected,
                            )
                            Spacer(modifier = Modifier.padding(vertical = 8.dp))
                        }

                        if (state.isRepaymentCalculatorEnabled) {
                            CreditCoachCard(
                                iconRes = CreditCoachDrawables.repaymentCalculatorIcon,
                                title = stringResource(CreditCoachStrings.repaymentCalculatorTitle),
                                subtitle = stringResource(CreditCoachStrings.repaymentCalculatorDescription),
                                onAction = onRepaymentCalculatorSelected,
                            )
                            Spacer(modifier = Modifier.padding(vertical = 8.dp))
                        }

                        // The hub card comes last and has no spacer after it, so the column ends
                        // flush with it. If the hub is off, the last enabled card still leaves a
                        // 16 dp gap below.
                        if (state.isHubEnabled) {
                            CreditCoachCard(
                                iconRes = CreditCoachDrawables.creditHubIcon,
                                title = stringResource(CreditCoachStrings.creditHubTitle),
                                subtitle = stringResource(CreditCoachStrings.creditHubDescription),
                                onAction = onCreditHubSelected,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The dashboard's body, drawn into the column that holds it. */
@Composable
internal fun ColumnScope.creditCoachDashboardScreenContent(
    state: CreditCoachScreenState,
    onViewFAQs: () -> Unit,
    onLearnMore: () -> Unit,
    onRegisterUser: () -> Unit,
    onCreditReportSelected: () -> Unit,
    onScoreSimulatorSelected: () -> Unit,
    onRepaymentCalculatorSelected: () -> Unit,
    onCreditHubSelected: () -> Unit,
) = DashboardScrollableContent(
    state, onViewFAQs, onLearnMore, onRegisterUser, onCreditReportSelected, onScoreSimulatorSelected,
    onRepaymentCalculatorSelected, onCreditHubSelected
)(this)
