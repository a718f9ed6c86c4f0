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
    GO_TO_INSTALMENT_PLANS
}
