/*
 * Builds a fixed set of nine account deeplinks, most opening the home activity on the More tab,
 * and exposes them as a raw list through the singleton's getRoutes. The static block stores each
 * new entry in both a local and a field, then lists the locals in an order that differs from the
 * field declarations. count is read from that finished list, so it must be assigned after the list
 * is built.
 */
package app.navlinks;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.navigation.destination.Deeplink;
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab;
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class AccountRoutes {
    public static final AccountRoutes instance = new AccountRoutes();
    private static final Deeplink cashbackRoute;
    private static final Deeplink partialSettlementRoute;
    private static final Deeplink trustedRetailersRoute;
    private static final Deeplink statementsRoute;
    private static final Deeplink incomeExpenditureRoute;
    private static final Deeplink billingDateRoute;
    private static final Deeplink rewardsRoute;
    private static final Deeplink approveSpendRoute;
    private static final Deeplink financialHelpRoute;
    private static final List routes;
    public static final int count;

    private AccountRoutes() {
    }

    public final List getRoutes() {
        return routes;
    }

    static {
        // Cashback and approve-spend are the only two routes here that open the Main tab rather
        // than More.
        cashbackRoute = new Deeplink("/account-summary#cashback", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MAIN, Section.CURRENT_CASHBACK, CollectionsKt.emptyList());
        Deeplink deeplink = new Deeplink("/partial-settlement", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.PARTIAL_SETTLEMENT, CollectionsKt.emptyList());
        partialSettlementRoute = deeplink;
        Deeplink deeplink2 = new Deeplink("messages-and-settings/trusted-retailers", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.TRUSTED_RETAILERS, CollectionsKt.emptyList());
        trustedRetailersRoute = deeplink2;
        // This path extends the account-settings path with a fragment after #, yet it points to
        // its own statements-and-letters section.
        Deeplink deeplink3 = new Deeplink("messages-and-settings/account-settings#statements-&-letters-preferences", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.STATEMENTS_AND_LETTERS, CollectionsKt.emptyList());
        statementsRoute = deeplink3;
        Deeplink deeplink4 = new Deeplink("income-and-expenditure", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.INCOME_AND_EXPENDITURE, CollectionsKt.emptyList());
        incomeExpenditureRoute = deeplink4;
        Deeplink deeplink5 = new Deeplink("payments-and-transfers/payment-due-date", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.CHANGE_BILLING_DATE, CollectionsKt.emptyList());
        billingDateRoute = deeplink5;
        Deeplink deeplink6 = new Deeplink("my-card/my-rewards", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.MY_REWARDS, CollectionsKt.emptyList());
        rewardsRoute = deeplink6;
        // No section is passed, so only the tab is set.
        Deeplink deeplink7 = new Deeplink("approve-online-spend", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MAIN, null, CollectionsKt.emptyList());
        approveSpendRoute = deeplink7;
        // This path starts with a slash, as do cashback and partial settlement; the other six have
        // none.
        Deeplink deeplink8 = new Deeplink("/credit-health-check/free-and-independent-financial-help", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.FINANCIAL_HELP, CollectionsKt.emptyList());
        financialHelpRoute = deeplink8;
        // The list puts partial settlement before cashback, and rewards before
        // income-and-expenditure, unlike the field order. The locals and the fields refer to the
        // same objects.
        routes = CollectionsKt.listOf((Object[]) new Deeplink[]{deeplink, cashbackRoute, deeplink2, deeplink3, deeplink6, deeplink4, deeplink5, deeplink7, deeplink8});
        // Taken from the list, so it is 9 here and follows any entry added to or removed from the
        // list above.
        count = routes.size();
    }
}
