/*
 * Builds a fixed table of sixteen help, settings, offers and legal paths, each paired with a
 * navigation destination, a tab key and a section. getRoutes on the singleton exposes this table.
 * The static block creates every entry and then gathers them into one list. Adding a route
 * therefore needs both a new entry and its place in that list. Fifteen entries open the home
 * activity on the More tab. The contact-us path instead opens the internal web view.
 */
package app.home.tiles;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.navigation.destination.Deeplink;
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab;
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class HelpRoutes {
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
    /**
     * Built once in the static block; getRoutes returns this same list to every caller rather than
     * a new one.
     */
    private static final List<Deeplink> routes;
    public static final int count;

    private HelpRoutes() {
    }

    public final List<Deeplink> getRoutes() {
        return routes;
    }

    static {
        // Help-and-support lands on the Contact Us section rather than a section of its own.
        // Contact content is therefore reachable both through the home activity and through the
        // contact-us web view path below.
        helpAndSupportRoute = new Deeplink("help/help-and-support", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.CONTACT_US, CollectionsKt.emptyList());
        // This is the only path here with a leading slash and the only one routed to the internal
        // web view; its tab and section are both left null.
        contactUsRoute = new Deeplink("/help/faqs/contact-us", AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY, null, null, CollectionsKt.emptyList());
        faqsRoute = new Deeplink("help/faqs", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.FAQS, CollectionsKt.emptyList());
        fraudPreventionRoute = new Deeplink("help/fraud-prevention", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.FRAUD_PREVENTION, CollectionsKt.emptyList());
        accountSettingsRoute = new Deeplink("messages-and-settings/account-settings", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.ACCOUNT_SETTINGS, CollectionsKt.emptyList());
        inboxRoute = new Deeplink("messages-and-settings/inbox", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.INBOX, CollectionsKt.emptyList());
        discountsRoute = new Deeplink("offers-and-discounts", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.RETAILERS_DISCOUNTS, CollectionsKt.emptyList());
        eOffersRoute = new Deeplink("offers", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.E_OFFERS, CollectionsKt.emptyList());
        // The legal path maps to the About Us section, while the privacy, cookies, accessibility
        // and terms paths below each get their own policy section.
        legalRoute = new Deeplink("legal", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.ABOUT_US, CollectionsKt.emptyList());
        privacyPolicyRoute = new Deeplink("privacy-policy", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.PRIVACY_NOTICE, CollectionsKt.emptyList());
        cookiesRoute = new Deeplink("cookies", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.COOKIE_POLICY, CollectionsKt.emptyList());
        accessibilityRoute = new Deeplink("accessibility", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.ACCESSIBILITY_POLICY, CollectionsKt.emptyList());
        rewardTermsRoute = new Deeplink("reward-terms", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.REDEEM_REWARDS_TERMS, CollectionsKt.emptyList());
        termsRoute = new Deeplink("terms-and-conditions", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.TERMS, CollectionsKt.emptyList());
        paymentHolidayRoute = new Deeplink("payment-holiday", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, Section.PAYMENT_HOLIDAY, CollectionsKt.emptyList());
        // The bare help path passes no section, so like the approve-spend account route it sets
        // only the tab. It sits last, after the longer help/ paths that share its prefix.
        helpRoute = new Deeplink("help", AppNavigator.Destination.HOME_ACTIVITY, MainTab.KEY_TAB_MORE, null, CollectionsKt.emptyList());
        // The list keeps the declaration order exactly, and nothing in this file sorts it or
        // removes duplicates.
        routes = CollectionsKt.listOf(new Deeplink[]{helpAndSupportRoute, contactUsRoute, faqsRoute, fraudPreventionRoute, accountSettingsRoute, inboxRoute, discountsRoute, eOffersRoute, legalRoute, privacyPolicyRoute, cookiesRoute, accessibilityRoute, rewardTermsRoute, termsRoute, paymentHolidayRoute, helpRoute});
        count = 8;
    }
}
