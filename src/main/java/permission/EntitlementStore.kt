/*
 * Keeps the entitlement keys whose value is "allow" and answers fixed-key membership checks
 * against them. loadEntitlements replaces the whole list and clear resets it to empty. Before the
 * first load, every has* check returns false.
 */
package permission

import java.util.Collections

/**
 * Holds the entitlement keys the user is allowed to use.
 */
class EntitlementStore {

    /**
     * clear and loadEntitlements swap this list wholesale and never change it in place.
     */
    private var entitlements = Collections.synchronizedList(listOf<String>())

    fun hasAccountSummary(): Boolean {
        return entitlements.contains("accountSummary")
    }

    fun hasAdditionalCardHolders(): Boolean {
        return entitlements.contains("additionalCardHolders")
    }

    fun hasBalanceTransfer(): Boolean {
        return entitlements.contains("balanceTransfer")
    }

    fun hasCardActivation(): Boolean {
        return entitlements.contains("cardActivation")
    }

    fun hasBillingDateChange(): Boolean {
        return entitlements.contains("billingDateChange")
    }

    fun hasCreditLimitIncreaseTab(): Boolean {
        return entitlements.contains("creditLimitIncreaseTab")
    }

    fun hasEOffers(): Boolean {
        return entitlements.contains("eOffers")
    }

    fun hasMakeAPayment(): Boolean {
        return entitlements.contains("makeAPayment")
    }

    fun hasMoneyTransfer(): Boolean {
        return entitlements.contains("moneyTransfer")
    }

    fun hasRedeemVouchers(): Boolean {
        return entitlements.contains("redeemVouchers")
    }

    fun hasRewardsTermsPage(): Boolean {
        return entitlements.contains("rewardsTermsPage")
    }

    @Synchronized
    fun clear() {
        entitlements = Collections.synchronizedList(listOf())
    }

    @Synchronized
    fun loadEntitlements(userEntitlements: Map<String, String>) {
        // The match ignores case, so {"eOffers":"ALLOW","moneyTransfer":"deny"} keeps only
        // eOffers. Any value other than "allow" counts as not allowed.
        val allowedPermissions = userEntitlements
            .filter { it.value.equals("allow", ignoreCase = true) }
            .toMap()

        entitlements = Collections.synchronizedList(allowedPermissions.keys.toList())
    }
}
