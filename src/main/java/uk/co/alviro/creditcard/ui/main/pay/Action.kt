package uk.co.alviro.creditcard.ui.main.pay

/**
 * Adding a value breaks every exhaustive when expression over Action.
 */
enum class Action {
    SETUP_DD,
    MANAGE_DD,
    PAY_ONLINE,
    PAY_BY_CARD,
    MONEY_TRANSFER,
    BALANCE_TRANSFER,
    INFO,
    INFO_DIALOG_DISMISSED,
    INFO_DIALOG_CONTINUE,
    NAVIGATION_DONE,
    MAKE_A_PAYMENT,
    PAY_ONLINE_BANNER,
    // The older pay screen's actions (PayUI.kt), which the pay tab's view model leaves alone.
    PROMOTIONS_CARD_CLICK,
    BALANCE_STATEMENT,
    ACCOUNT_STATEMENT_PAY_ONLINE,
    SHOW_PAY_ONLINE_INFO_SCREEN,
    MANAGE_DIRECT_DEBIT,
    CARDS_ON_TAP,
    APPLE_PAY,
    GO_TO_INSTALMENT_PLANS
}
