package app.home.tiles;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.navigation.destination.Deeplink;
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab;
import uk.co.alviro.creditcard.model.data.SectionItem;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class HelpRoutes {
    /**
     * All routes are built once in the static initializer when the class loads; the instance adds
     * no state.
     */
    public static final HelpRoutes instance = new HelpRoutes();
    private static final Deeplink helpAndSupportRoute;
    private static final Deeplink contactUsRoute;
    private static final Deeplink faqsRoute;
    private static final Deeplink fraudPreventionRoute;
    private static final Deeplink accountSettingsRoute;
    private static final Deeplink inboxRoute;
    private static final Deeplink discountsRoute;
    private static final Deeplink eOffersRoute;
    private static final Deeplink legalRoute;
    private static final Deeplink privacyPolicyRoute;
    private static final Deeplink cookiesRoute;
    private static final Deeplink accessibilityRoute;
    private static final Deeplink rewardTermsRoute;
    private static final Deeplink termsRoute;
    private static final Deeplink paymentHolidayRoute;
    private static final Deeplink helpRoute;
    private static final List routes;
    public static final int count;

    private HelpRoutes() {
    }

    public final List getRoutes() {
        return routes;
    }

    static {
        // The help-and-support path opens the contact-us section. The route named contactUsRoute
        // uses a different path and destination.
        helpAndSupportRoute = new Deeplink("help/help-and-support", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.CONTACT_US, null, 16, null);
        // This is the only route in this class that opens the internal web view instead of the
        // home activity. It passes no tab and no section.
        contactUsRoute = new Deeplink("/help/faqs/contact-us", AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY, null, null, null, 28, null);
        faqsRoute = new Deeplink("help/faqs", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.FAQS, null, 16, null);
        fraudPreventionRoute = new Deeplink("help/fraud-prevention", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.FRAUD_PREVENTION, null, 16, null);
        accountSettingsRoute = new Deeplink("messages-and-settings/account-settings", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.ACCOUNT_SETTINGS, null, 16, null);
        inboxRoute = new Deeplink("messages-and-settings/inbox", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.INBOX, null, 16, null);
        discountsRoute = new Deeplink("offers-and-discounts", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.RETAILERS_DISCOUNTS, null, 16, null);
        eOffersRoute = new Deeplink("offers", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.E_OFFERS, null, 16, null);
        // The legal path opens the about-us section. Paths and section names do not have to match.
        legalRoute = new Deeplink("legal", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.ABOUT_US, null, 16, null);
        privacyPolicyRoute = new Deeplink("privacy-policy", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.PRIVACY_NOTICE, null, 16, null);
        cookiesRoute = new Deeplink("cookies", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.COOKIE_POLICY, null, 16, null);
        accessibilityRoute = new Deeplink("accessibility", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.ACCESSIBILITY_POLICY, null, 16, null);
        rewardTermsRoute = new Deeplink("reward-terms", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.REDEEM_REWARDS_TERMS, null, 16, null);
        termsRoute = new Deeplink("terms-and-conditions", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.TERMS, null, 16, null);
        paymentHolidayRoute = new Deeplink("payment-holiday", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, SectionItem.Companion.Section.PAYMENT_HOLIDAY, null, 16, null);
        // The generic help entry opens the more tab with no section. The pages above each name a
        // section.
        helpRoute = new Deeplink("help", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, null, null, 24, null);
        // The list keeps the declaration order. Reordering the entries here changes the order that
        // getRoutes returns.
        routes = CollectionsKt.listOf((Object[]) new Deeplink[]{helpAndSupportRoute, contactUsRoute, faqsRoute, fraudPreventionRoute, accountSettingsRoute, inboxRoute, discountsRoute, eOffersRoute, legalRoute, privacyPolicyRoute, cookiesRoute, accessibilityRoute, rewardTermsRoute, termsRoute, paymentHolidayRoute, helpRoute});
        count = 8;
    }
}
