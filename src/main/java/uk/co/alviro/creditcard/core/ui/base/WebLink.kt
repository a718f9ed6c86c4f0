/*
 * Names the in-app web pages a fragment can open, each pairing a toolbar title with a path
 * relative to the remote-config base URL. BaseHiltFragment.switchToWebView hands both values to
 * the web view launcher. Objects carry a fixed title. Most classes take the title from the caller,
 * but PayByCardLink takes an amount instead.
 */
package uk.co.alviro.creditcard.core.ui.base

/**
 * Sealed, so every link kind is declared here and a when over WebLink can be exhaustive.
 */
sealed class WebLink(val title: String, val relativeUrl: String) {

    object AccountDetailsLink :
        WebLink(
            "Account details",
            "/messages-and-settings/account-settings?mobile=true&version=3"
        )

    class BalanceTransferLink(
        title: String
    ) : WebLink(title, "/payments-and-transfers/balance-transfer?mobile=true")

    /**
     * The part after # stays in relativeUrl, so the page opens at that anchor.
     */
    class AlertsLink(
        title: String
    ) : WebLink(
        title,
        "/messages-and-settings/account-settings?mobile=mobile-navlinks&version=3&mobile=true&sca=true#alerts-&-notifications"
    )

    class CreditLimitIncreasesLink(
        title: String
    ) : WebLink(title, "/my-card/credit-limit-increases")

    class CreditLimitPreferencesLink(
        title: String
    ) : WebLink(
        title,
        "/messages-and-settings/account-settings?mobile=true&version=3#credit-limit-preferences"
    )

    object DirectDebitLink :
        WebLink(
            "Manage Direct Debit",
            "/payments-and-transfers/direct-debit?mobile=true"
        )

    object MarketingPreferencesLink :
        WebLink(
            "Marketing preferences",
            "/messages-and-settings/account-settings?mobile=true&version=3"
        )

    class MoneyTransferLink(
        title: String
    ) : WebLink(title, "/payments-and-transfers/money-transfer?mobile=true")

    object PasscodeLink :
        WebLink(
            "Passcode changes",
            "/messages-and-settings/account-settings?mobile=true&version=3"
        )

    /**
     * The amount is inserted unencoded: "12.50" gives a path ending in "&amount=12.50", so it must
     * already be safe to use in a query string.
     */
    class PayByCardLink(
        amount: String
    ) : WebLink(
        "Pay by card",
        "/payments-and-transfers/make-a-payment?mobile=mobile-navlinks&mobile=true&amount=$amount"
    )

    object AccountDetailsSecondLink :
        WebLink(
            "Account details",
            "/messages-and-settings/account-settings?mobile=true&version=3"
        )

    object ThirdPartyPermissionsLink :
        WebLink(
            "Third party permissions",
            "/messages-and-settings/account-settings?mobile=true&version=3"
        )

    class TrustedRetailersLink(
        title: String
    ) : WebLink(title, "/messages-and-settings/trusted-retailers?mobile=true&sca=true")
}
