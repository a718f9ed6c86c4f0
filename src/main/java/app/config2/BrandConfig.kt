/*
 * Holds one brand's feature switches and web addresses and serves them through the RemoteConfig
 * interface. Construction runs initFlags, which fills the companion's featureFlags map from
 * defaultFlags and then from applyBrandOverrides; applyServerFlags may later change keys already
 * in the map, and each is… getter reads that map with a fallback. Web links are built by joining
 * the environment host from SupportFiles, the lowercased brand name and a path from urlPaths, and
 * buildUrl adds a cached query string. Because featureFlags sits in the companion, every instance
 * reads and writes the same map. Some link choices check ProductNames through isBrand rather than
 * brandName.
 */
package app.config2

import accounts.model.EnvDetails
import accounts.model.MobileFeatures
import android.content.Context
import android.os.Environment
import permission.RemoteConfig
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.app.ProductNames
import uk.co.alviro.creditcard.core.utils.splitCamelCase
import java.io.File
import java.util.Locale

/**
 * brandName is matched case-sensitively in applyBrandOverrides and lowercased for URL paths.
 * privacyPolicyUrl, buildingBetterCreditUrl and the two companion path helpers instead compare
 * ProductNames.INSTANCE through isBrand, so the two checks can pick different brands if they
 * disagree.
 */
class BrandConfig(context: Context, val brandName: String) : RemoteConfig {
    private val resources = context.resources

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before cacheDir is assigned. That is harmless because initFlags only touches companion data
     * and brandName, which are ready at this point.
     */
    init {
        initFlags()
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available, and any exception is
     * caught as well. In either case cacheDir stays null, and the folder setup below and all four
     * save methods then do nothing.
     */
    private val cacheDir: File? = try {
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absoluteFile
    } catch (ext: Exception) {
        null
    }

    /**
     * The flag is per instance and is set by the first getAccountSummaryUrl call. Only that first
     * call gets the "account_summary_new" key.
     */
    private var summaryShown = false

    /**
     * Runs after cacheDir is assigned, on every construction, before any save method can write
     * into the folder. The folder is passed to ensureDirectory first and then to clearDirectory.
     */
    init {
        cacheDir?.let {
            SupportFiles.ensureDirectory(it)
            SupportFiles.clearDirectory(it)
        }
    }

    /**
     * putAll overwrites existing keys but removes none. Calling this again resets every default
     * key and then reapplies the brand overrides, which discards any values applyServerFlags wrote
     * earlier. Because the map is shared, a later instance built with a different brandName
     * replaces the first instance's overrides.
     */
    override fun initFlags() {
        featureFlags.putAll(defaultFlags)
        applyBrandOverrides()
    }

    /**
     * Only names already present are updated, so the server cannot add new keys. For example, a
     * feature "prod_shop" with enabled=true is stored, while an unknown name is skipped. Server
     * values win over defaults and brand overrides only if initFlags is not run again afterwards.
     */
    override fun applyServerFlags(serverFlags: MobileFeatures) {
        for (feature in serverFlags.features) {
            if (featureFlags.containsKey(feature.name)) {
                featureFlags[feature.name] = feature.enabled
            }
        }
    }

    // Brand-specific values on top of the shared default flags.
    private fun applyBrandOverrides() {
        // This is an exact, case-sensitive match on brandName, so "payplus" matches only in lower
        // case. A name with no branch keeps the plain defaults. Every key set below also exists in
        // defaultFlags, so applyServerFlags can still change it later.
        when (brandName) {
            "Bop" -> {
                featureFlags["prod_graphql"] = true
            }
            "Marbles" -> {
                featureFlags["dev_chat_visibility"] = true
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_credit_coach_graph"] = true
            }
            "DorothyPerkins",
            "Burton" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_saved_cards"] = true
                featureFlags["prod_personal_loan"] = true
            }
            "Wallis" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = true
                featureFlags["prod_saved_cards"] = true
                featureFlags["prod_personal_loan"] = true
            }
            "Evans" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_personal_loan"] = true
            }
            "NewPay" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["prod_google_pay"] = false
                featureFlags["dev_key_trusted_retailers"] = false
                featureFlags["dev_key_psd2_auth_spend"] = false
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_instalment_plans"] = true
                featureFlags["prod_native_instalment_plans"] = true
                featureFlags["prod_shop"] = true
            }
            "Personal" -> {
                featureFlags["dev_key_psd2_auth_spend"] = false
                featureFlags["prod_faster_payments"] = false
                featureFlags["dev_key_pay_online_promo_banner"] = false
                featureFlags["prod_currencycalculator"] = false
                featureFlags["dev_key_trusted_retailers"] = false
                featureFlags["prod_shop"] = true
                featureFlags["prod_google_pay"] = false

                featureFlags["prod_instalment_plans"] = true
                featureFlags["prod_native_instalment_plans"] = true

                featureFlags["dev_terms_and_conditions_more_menu"] = false
            }
            "Argos" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["prod_native_payments"] = false
            }
            "JohnLewis" -> {
                featureFlags["prod_digital_wallet_load_instant_spend"] = true
                featureFlags["prod_faster_payments"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_saved_cards"] = false
            }
            "Debenhams" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_personal_loan"] = true
            }
            "Aqua" -> {
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_credit_coach_hub"] = true
                featureFlags["prod_credit_coach_score_simulator"] = true
                featureFlags["prod_credit_coach_report"] = true
                featureFlags["prod_credit_coach_repayment_calculator"] = true
                featureFlags["prod_personal_loan"] = true
            }
            "Opus" -> {
                featureFlags["dev_chat_visibility"] = true
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_credit_coach_graph"] = true
            }
            "Tui" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
            }
            "Fluid" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_credit_coach_graph"] = true
            }
            "Pulse" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_google_pay"] = false
                featureFlags["prod_personal_loan"] = true
            }
            "payplus" -> {
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_custom_payment_requested_text"] = true
                featureFlags["dev_key_psd2_auth_spend"] = false
                featureFlags["dev_fraud_more_menu"] = false
                featureFlags["dev_terms_and_conditions_more_menu"] = false
            }
            "Bip" -> {
                featureFlags["dev_KeyIcoCookies"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_faster_payments"] = true
                featureFlags["dev_key_pay_online_promo_banner"] = false
            }
        }
    }

    /**
     * This method and the three below it silently do nothing when cacheDir is null. A null map or
     * text is passed to SupportFiles unchanged.
     */
    fun saveSettings(map: Map<String, Any>?) {
        cacheDir?.let { SupportFiles.writeMapToFile(it, map) }
    }

    fun saveFlags(flags: Map<String, Any>?) {
        cacheDir?.let { SupportFiles.writeMapToDirectory(it, flags) }
    }

    fun saveEnvDetails(envDetails: EnvDetails) {
        cacheDir?.let { SupportFiles.writeEnvironmentFile(it, envDetails) }
    }

    fun saveText(text: String?) {
        cacheDir?.let { SupportFiles.writeTextToFile(it, text) }
    }

    /**
     * This is derived from brandName, not from ProductNames, using the splitCamelCase extension.
     */
    override val brandSlug: String
        get() = brandName.splitCamelCase()

    /**
     * Branches are tried in order and the first isBrand match wins. A build whose names match none
     * of them falls back to buildUrl("privacy_policy"). That path already holds "?mobile=true", so
     * any cached query is joined with "&".
     */
    override val privacyPolicyUrl: String
        get() {
            return when {
                isBrand("Argos") -> "https://portal.issuer.example/retailer-a/privacy-policy"
                isBrand("Aqua") -> "https://www.brand-one.example/privacy-policy"
                isBrand("Bip") -> "https://portal.issuer.example/retailer-b/privacy-policy"
                isBrand("Burton") -> "https://portal.issuer.example/retailer-c/privacy-policy"
                isBrand("Debenhams") -> "https://portal.issuer.example/retailer-d/privacy-policy"
                isBrand("DorothyPerkins") -> "https://portal.issuer.example/retailer-e/privacy-policy"
                isBrand("Evans") -> "https://portal.issuer.example/retailer-f/privacy-policy"
                isBrand("Fluid") -> "https://portal.brand-two.example/brand-two/privacy-policy"
                isBrand("JohnLewis") -> "https://portal.issuer.example/retailer-g/privacy-policy"
                isBrand("Marbles") -> "https://portal.brand-three.example/brand-three/privacy-policy"
                isBrand("NewPay") -> "https://portal.issuer.example/retailer-h/privacy-policy"
                isBrand("Opus") -> "https://portal.brand-four.example/brand-four/privacy-policy"
                isBrand("Pulse") -> "https://portal.issuer.example/retailer-i/privacy-policy"
                isBrand("Tui") -> "https://portal.issuer.example/retailer-j/privacy-policy"
                isBrand("Wallis") -> "https://portal.issuer.example/retailer-k/privacy-policy"
                else -> buildUrl("privacy_policy")
            }
        }

    override val websiteUrl: String
        get() = "https://www.brand-five.example"

    override val howToApplyUrl: String
        get() = "https://www.brand-six.example/how-to-apply"

    /**
     * No slash is added between the host and the brand segment. %2F is the percent-encoded "/".
     * For example, brandName "Abc" gives host +
     * "abc/login?ReturnUrl=%2Fabc%2Ftransactions-and-statements".
     */
    override val loginUrl: String
        // The return url also carries the brand path.
        get() = "${getHost()}${getLowercaseBrand()}/login?ReturnUrl=%2F${getLowercaseBrand()}%2Ftransactions-and-statements"

    override val blackhorseUrl: String
        get() = "https://www.lender.example/"

    override val buildingBetterCreditUrl: String
        // Only Aqua has this page; other brands get an empty url
        get() = if (isBrand("Aqua")) {
            "https://www.brand-one.example/building-better-credit?nocta=true"
        } else {
            ""
        }

    override val faqsUrl: String
        get() = buildUrl("faqs")

    override val creditScoreFaqUrl: String
        get() = buildUrl("credit_score_faq")

    /**
     * The path and fragment are split so that extra query parameters land before the "#". For
     * example, with query "?a=b", "payment_plans" becomes base +
     * "/transactions-and-statements?mobile=mobile-navlinks&mobile=true" + "&a=b" +
     * "#payment-plans". "credit_score_faq" has no "?" and becomes base +
     * "/help/faqs/credit-limit-score?a=b".
     */
    override fun buildUrl(key: String): String {
        val urlBase = getHost() + getLowercaseBrand()
        val url = urlPaths[key]
        val path = url?.substringBefore("#")
        // When the stored path has no "#", the fragment is an empty string rather than null.
        val fragment = url?.let { if (it.contains("#")) "#" + it.substringAfter("#") else "" }.orEmpty()
        // A null cached query yields no parameters, so the result is just base, path and fragment.
        val params = getQuery()?.let {
            if (url?.contains("?") == true) {
                // The path already has a query, so the extra parameters are joined with "&"
                "&${it.removePrefix("?")}"
            } else {
                it
            }
        }.orEmpty()

        return "$urlBase$path$params$fragment"
    }

    /**
     * This turns a mobile deep link or a partial web address into a full stored URL when it
     * matches one of urlPaths. Anything else is returned unchanged.
     */
    override fun resolveUrl(url: String): String {
        var target = url
        val urlBase = getBaseUrl()

        if (target.contains("mobilelink")) {
            // For mobile deep links, point to the web host.
            target = target.replace(
                "mobilelink://",
                if (target.contains(getLowercaseBrand())) {
                    getHost()
                } else {
                    "$urlBase/"
                }
            )
        }

        // The first stored URL that contains the target as a substring is returned, with its full
        // query. For example, "Habc/help/faqs" returns "Habc/help/faqs?mobile=true". HashMap
        // iteration order is not defined, so when several paths match, such as
        // "Habc/help/help-and-support", which one is returned is not fixed.
        urlPaths.forEach {
            val combined = "$urlBase${it.value}"
            if (combined.contains(target)) {
                // Url found in urlBase
                return combined
            }
        }

        // Not one of the known paths, e.g. an external url
        return target
    }

    /**
     * Environment details are looked up from SupportFiles on each call, not cached in this class.
     */
    override fun getEnvironmentId(): String {
        return SupportFiles.getEnvDetails().checkoutEnv
    }

    override fun getHost() = SupportFiles.getEnvDetails().webBaseURL

    /**
     * This is the prefix every urlPaths value is appended to, in both buildUrl and resolveUrl.
     */
    override fun getBaseUrl() = getHost() + getLowercaseBrand()

    /**
     * A fixed Locale.UK keeps the result independent of the device locale. For example, a Turkish
     * locale would otherwise lowercase "I" to a dotless i.
     */
    override fun getLowercaseBrand() = brandName.lowercase(Locale.UK)

    override fun getNewPayMessage(): String = resources.getString(R.string.new_pay_message)

    override fun getPayPlusMessage(): String = resources.getString(R.string.pay_plus_message)

    override fun getPersonalMessage(): String = resources.getString(R.string.personal_message)

    /**
     * This returns a urlPaths key, not a full address. The first call on an instance returns
     * "account_summary_new" and flips summaryShown. Every later call returns "account_summary".
     */
    override fun getAccountSummaryUrl(): String {
        return if (summaryShown) {
            "account_summary"
        } else {
            summaryShown = true
            "account_summary_new"
        }
    }

    override fun getAccountSettingsUrl(): String {
        return buildUrl("account_settings")
    }

    /**
     * The cached string may be null. buildUrl strips a leading "?" when the stored path already
     * has one.
     */
    override fun getQuery() = SupportFiles.getCachedString()

    override fun getEnvDetails() = SupportFiles.getEnvDetails()

    /** The header overrides the clients send, name to value. */
    fun getOverrideMap(): Map<String, String>? = SupportFiles.getCachedMap()?.mapValues { it.value.toString() }

    override fun getSettingsMap() = SupportFiles.getDefaultMap()

    companion object {
        // This map is shared by all instances and by the companion getters. Until some instance
        // runs initFlags it is empty, and every getter returns its fallback.
        private val featureFlags = HashMap<String, Boolean>()

        // This runs once, while urlPaths is being built during companion initialisation. The
        // result is fixed by whatever ProductNames holds at that moment.
        private fun buildResetPasscodePath() = if (isBrand("Bip")) {
            "/reset-passcode/embedded?mobile=true"
        } else {
            "/reset-passcode?mobile=true"
        }

        // The special-rewards group is checked before the single-brand case, so the order matters
        // only if the names overlap. Like the reset path, this is evaluated once when the
        // companion is first initialised.
        private fun buildRewardsTermsPath() = when {
            isSpecialRewardsBrand() -> "/rewards-terms-conditions?mobile=true"
            isBrand("JohnLewis") -> "/rewards-terms?mobile=true"
            else -> "/reward-terms?mobile=true"
        }

        // The comparison ignores case and accepts a match on either appName or productName. For
        // example, an appName of "abc" satisfies isBrand("Abc").
        private fun isBrand(brand: String): Boolean {
            return ProductNames.INSTANCE.appName.equals(brand, true) ||
                ProductNames.INSTANCE.productName.equals(brand, true)
        }

        // This is true when ProductNames matches any of the five listed names.
        // buildRewardsTermsPath uses it to pick the rewards terms path.
        fun isSpecialRewardsBrand() = isBrand("Burton") ||
            isBrand("Debenhams") ||
            isBrand("DorothyPerkins") ||
            isBrand("Evans") ||
            isBrand("Wallis")

        /** Whether money and balance transfers are held back for this build, as the server flag says. */
        fun isTransferRestricted(): Boolean = featureFlags["prod_transfer_restricted"] ?: false

        /** Whether this build keeps the post-sign-in Google Wallet prompt back, as the server flag says. */
        fun isWalletPromptDisabled(): Boolean = featureFlags["prod_wallet_prompt_disabled"] ?: false

        // A new list is built on each call, and any() stops at the first name isBrand accepts.
        fun isLegacyBrand() = listOf("NewPay", "Personal", "payplus")
            .any { brand -> isBrand(brand) }

        // These are the starting values and the full set of keys that applyServerFlags can change.
        // A flag missing here can be set only by applyBrandOverrides and never by the server.
        private val defaultFlags: HashMap<String, Boolean> = hashMapOf(
            Pair("dev_view_my_pin", true),
            Pair("prod_credit_coach", false),
            Pair("dev_e_offers", true),
            Pair("dev_chat", true),
            Pair("dev_chat_visibility", false),
            Pair("dev_reward_redeem_terms", true),
            Pair("dev_reward_terms", true),
            Pair("prod_city_chic_rewards", false),
            Pair("dev_faqs", true),
            Pair("dev_account_settings", true),
            Pair("dev_additional_cardholders", true),
            Pair("dev_lost_or_stolen", true),
            Pair("dev_card_activation", true),
            Pair("dev_my_rewards", true),
            Pair("dev_money_transfer", true),
            Pair("dev_balance_transfer", true),
            Pair("dev_manage_direct_debit", true),
            Pair("dev_make_payment", true),
            Pair("dev_NATIVE_DD", false),
            Pair("prod_native_card_activation", false),
            Pair("prod_google_pay", true),
            Pair("prod_faster_payments", false),
            Pair("dev_key_psd2_auth_spend", true),
            Pair("dev_key_unauthenticated_chat", false),
            Pair("prod_instalment_plans", false),
            Pair("dev_key_trusted_retailers", true),
            Pair("dev_key_brand_closed", false),
            Pair("dev_KeyOptionalLogging", false),
            Pair("dev_KeyIcoCookies", false),
            Pair("prod_graphql", false),
            Pair("prod_transactions_domain_api", false),
            Pair("prod_native_payments", false),
            Pair("dev_use_new_url_account_summary", false),
            Pair("prod_saved_cards", false),
            Pair("prod_digital_wallet_load_instant_spend", false),
            Pair("dev_key_pay_online_promo_banner", true),
            Pair("prod_maintenance", false),
            Pair("prod_chat_graph", false),
            Pair("prod_credit_coach_graph", false),
            Pair("prod_logging_webview_url_history", false),
            Pair("prod_logging_checkout", false),
            Pair("prod_credit_coach_hub", false),
            Pair("prod_credit_coach_report", false),
            Pair("prod_credit_coach_repayment_calculator", false),
            Pair("prod_credit_coach_score_simulator", false),
            Pair("prod_statements_archive", false),
            Pair("prod_instalment_plans", false),
            Pair("prod_native_instalment_plans", false),
            Pair("dev_welcome_portal_graph", false),
            Pair("dev_bip_collections", false),
            Pair("prod_transaction_dispute", false),
            Pair("prod_card_name_options", false),
            Pair("dev_account_summary_bff", false),
            Pair("prod_card_details_in_app", false),
            Pair("prod_credit_coach_steps", false),
            Pair("prod_account_summary_in_compose", false),
            Pair("dev_interest_relief", false),
            Pair("dev_acquisition_bff", false),
            Pair("dev_welcome_portal_wallet_load", false),
            Pair("prod_plum_more_menu_ep", false),
            Pair("dev_rewards_menu", true),
            Pair("prod_transfer_restricted", false),
            Pair("prod_wallet_prompt_disabled", false),
            Pair("prod_supports_shop_categorisation", false),
            Pair("prod_transaction_auth_redirect", false),
            Pair("prod_card_details_in_app_promo", false),
            Pair("prod_payonline_apprating", false),
            Pair("prod_is_callsign_enabled", false),
            Pair("prod_balance_transfers", false),
            Pair("prod_money_transfers", false),
            Pair("prod_direct_debit_graph", false),
            Pair("prod_make_a_payment_current_balance_prominence", false),
            Pair("prod_currencycalculator", true),
            Pair("prod_pay_by_card", false),
            Pair("dev_pay_online_compose", false),
            Pair("prod_show_credit_refund_banner", false),
            Pair("prod_show_emergency_banner", false),
            Pair("prod_shop", false),
            Pair("prod_personal_loan", false),
            Pair("prod_direct_debit_deprecate_payment_due_date", false),
            Pair("prod_offers_and_discounts", false),
            Pair("dev_alerts_notifications_in_compose", false),
            Pair("prod_psd2_spend_auth_in_compose", false),
            Pair("prod_acs_new_label", false),
            Pair("prod_unified_payment_entry_point", false),
            Pair("prod_widget_in_transactions", false),
            Pair("dev_custom_payment_requested_text", false),
            Pair("dev_fraud_more_menu", true),
            Pair("dev_terms_and_conditions_more_menu", true),
            Pair("dev_more_menu_in_compose", false),
            Pair("dev_post_transaction_instalment_plan", false),
            Pair("dev_widget_in_as_transactions", false),
            Pair("dev_more_menu_tile", false),
        )

        // Each value is appended to host plus lowercased brand, so every path starts with "/". A
        // text after "#" is kept as a fragment by buildUrl. Two entries come from the helper
        // functions, which are evaluated once when this map is built.
        private val urlPaths: HashMap<String, String> = hashMapOf(
            Pair("help", "/help/help-and-support?mobile=true"),
            Pair("reset_passcode", "/recovery/reset-passcode?mobile=true"),
            Pair("reset_passcode_mastercard", buildResetPasscodePath()),
            Pair("unlock_account", "/unlock-account?mobile=true"),
            Pair("retrieve_username", "/recovery/retrieve-username?mobile=true"),
            Pair("reset_password", "/recovery/reset-password?mobile=true"),
            Pair("register", "/register?mobile=true"),
            Pair("account_summary", "/account-summary?mobile=mobile-navlinks&mobile=true"),
            // Used the first time the account summary is opened.
            Pair(
                "account_summary_new",
                "/account-summary?mobile=mobile-navlinks&tailored=true&sca=true"
            ),
            Pair("contact_us_logged_in", "/help/help-and-support?mobile=mobile-navlinks&version=4&mobile=true"),
            Pair("contact_us", "/help/help-and-support?mobile=mobile-navlinks&mobile=true"),
            Pair("make_a_payment", "/payments-and-transfers/make-a-payment?mobile=mobile-navlinks&mobile=true"),
            Pair("direct_debit", "/payments-and-transfers/direct-debit?mobile=mobile-navlinks&mobile=true"),
            Pair("balance_transfer", "/payments-and-transfers/balance-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true"),
            Pair("money_transfer", "/payments-and-transfers/money-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true"),
            Pair("credit_limit_increase", "/my-card/credit-limit-increases?mobile=mobile-navlinks&version=3&mobile=true"),
            Pair("my_rewards", "/my-card/my-rewards?mobile=mobile-navlinks&mobile=true"),
            Pair("card_activation", "/my-card/card-activation?mobile=true&sca=true"),
            Pair("lost_or_stolen", "/my-card/lost-and-stolen?mobile=true"),
            Pair("additional_card_holders", "/my-card/additional-cardholders?mobile=true"),
            Pair("view_my_pin", "/my-card/pin-reminder?mobile=true&sca=true"),
            Pair("account_settings", "/messages-and-settings/account-settings?mobile=mobile-navlinks&version=3&mobile=true&sca=true"),
            Pair("faqs", "/help/faqs?mobile=true"),
            Pair("terms_and_conditions", "/terms-and-conditions?mobile=true"),
            Pair("rewards_terms", buildRewardsTermsPath()),
            Pair("accessibility_policy", "/accessibility?mobile=true"),
            Pair("cookie_policy", "/cookies?mobile=true"),
            Pair("privacy_policy", "/privacy-policy?mobile=true"),
            Pair("legal", "/legal?mobile=true"),
            Pair("e_offers", "/offers?mobile=true"),
            Pair("change_billing_date", "/payments-and-transfers/payment-due-date?mobile=true"),
            Pair("partial_settlement", "/partial-settlement?mobile=true"),
            Pair("currency_calculator", "/help/currency-exchange"),
            Pair("payment_plans", "/transactions-and-statements?mobile=mobile-navlinks&mobile=true#payment-plans"),
            Pair("trusted_retailers", "/messages-and-settings/trusted-retailers?mobile=true&sca=true"),
            Pair("income-and-expenditure", "/income-and-expenditure?mobile=true"),
            Pair("how_to_convert_points", "/my-card/my-rewards?mobile=true#convert-your-points"),
            Pair("your_digital_vouchers", "/my-card/my-rewards?mobile=true#view-vouchers"),
            Pair("how_to_earn_points", "/my-card/my-rewards?mobile=true#earning-points"),
            Pair("credit_score_faq", "/help/faqs/credit-limit-score"),
            Pair("financial_help", "/credit-health-check/free-and-independent-financial-help?mobile=true"),
            Pair("fraud_prevention", "/help/fraud-prevention?mobile=true"),
            Pair("credit_coach", "/credit-coach"),
        )
    }

    /**
     * Each getter reads the shared map and returns false when the key is absent, for example
     * before any initFlags run. Getters marked override implement RemoteConfig, and the rest are
     * available only on BrandConfig.
     */
    override fun isPayOnlineAppRating(): Boolean = featureFlags["prod_payonline_apprating"] ?: false
    override fun isAcsNewLabel(): Boolean = featureFlags["prod_acs_new_label"] ?: false
    override fun isAcquisitionBff(): Boolean = featureFlags["dev_acquisition_bff"] ?: false
    override fun isCallsignEnabled(): Boolean = featureFlags["prod_is_callsign_enabled"] ?: false
    override fun isMaintenance(): Boolean = featureFlags["prod_maintenance"] ?: false
    fun isViewMyPin(): Boolean = featureFlags["dev_view_my_pin"] ?: false
    fun isEOffers(): Boolean = featureFlags["dev_e_offers"] ?: false
    fun isChat(): Boolean = featureFlags["dev_chat"] ?: false
    fun isChatGraph(): Boolean = featureFlags["prod_chat_graph"] ?: false
    fun isTrustedRetailers(): Boolean = featureFlags["dev_key_trusted_retailers"] ?: false
    fun isFaqs(): Boolean = featureFlags["dev_faqs"] ?: false
    fun isAccountSettings(): Boolean = featureFlags["dev_account_settings"] ?: false
    fun isAdditionalCardholders(): Boolean = featureFlags["dev_additional_cardholders"] ?: false
    fun isLostOrStolen(): Boolean = featureFlags["dev_lost_or_stolen"] ?: false
    fun isRewardRedeemTerms(): Boolean = featureFlags["dev_reward_redeem_terms"] ?: false
    fun isRewardTerms(): Boolean = featureFlags["dev_reward_terms"] ?: false
    override fun isOffersAndDiscounts(): Boolean = featureFlags["prod_offers_and_discounts"] ?: false
    override fun isCityChicRewards(): Boolean = featureFlags["prod_city_chic_rewards"] ?: false
    fun isMyRewards(): Boolean = featureFlags["dev_my_rewards"] ?: false
    fun isRewardsMenu(): Boolean = featureFlags["dev_rewards_menu"] ?: false
    fun isCardActivation(): Boolean = featureFlags["dev_card_activation"] ?: false
    override fun isCardDetailsInApp(): Boolean = featureFlags["prod_card_details_in_app"] ?: false
    override fun isCardDetailsInAppPromo(): Boolean = featureFlags["prod_card_details_in_app_promo"] ?: false
    fun isSavedCards(): Boolean = featureFlags["prod_saved_cards"] ?: false
    /**
     * This getter and isMoneyTransfers read different keys, "dev_money_transfer" and
     * "prod_money_transfers". The same split applies to isBalanceTransfer and isBalanceTransfers,
     * so find a flag by its key string rather than by the getter name.
     */
    fun isMoneyTransfer(): Boolean = featureFlags["dev_money_transfer"] ?: false
    override fun isMoneyTransfers(): Boolean = featureFlags["prod_money_transfers"] ?: false
    fun isGooglePay(): Boolean = featureFlags["prod_google_pay"] ?: false
    fun isBalanceTransfer(): Boolean = featureFlags["dev_balance_transfer"] ?: false
    override fun isBalanceTransfers(): Boolean = featureFlags["prod_balance_transfers"] ?: false
    fun isDirectDebitGraph(): Boolean = featureFlags["prod_direct_debit_graph"] ?: false
    override fun isNativeInstalmentPlans(): Boolean = featureFlags["prod_native_instalment_plans"] ?: false
    override fun isUnifiedPaymentEntryPoint(): Boolean = featureFlags["prod_unified_payment_entry_point"] ?: false
    override fun isObleZa(): Boolean = featureFlags["prod_card_name_options"] ?: false
    fun isMakePayment(): Boolean = featureFlags["dev_make_payment"] ?: false
    fun isNativeCardActivation(): Boolean = featureFlags["prod_native_card_activation"] ?: false
    override fun isInstalmentPlans(): Boolean = featureFlags["prod_instalment_plans"] ?: false
    override fun isTorroTra(): Boolean = featureFlags["dev_interest_relief"] ?: false
    override fun isManageDirectDebit(): Boolean = featureFlags["dev_manage_direct_debit"] ?: false
    fun isGraphql(): Boolean = featureFlags["prod_graphql"] ?: false
    fun isOptionalLogging(): Boolean = featureFlags["dev_KeyOptionalLogging"] ?: false
    fun isLoggingWebviewUrlHistory(): Boolean = featureFlags["prod_logging_webview_url_history"] ?: false
    override fun isLoggingCheckout(): Boolean = featureFlags["prod_logging_checkout"] ?: false
    override fun isNativePayments(): Boolean = featureFlags["prod_native_payments"] ?: false
    fun isDigitalWalletLoadInstantSpend(): Boolean = featureFlags["prod_digital_wallet_load_instant_spend"] ?: false
    fun isPayOnlinePromoBanner(): Boolean = featureFlags["dev_key_pay_online_promo_banner"] ?: false
    override fun isPsd2SpendAuthInCompose(): Boolean = featureFlags["prod_psd2_spend_auth_in_compose"] ?: false
    fun isPsd2AuthSpend(): Boolean = featureFlags["dev_key_psd2_auth_spend"] ?: false
    fun isUnauthenticatedChat(): Boolean = featureFlags["dev_key_unauthenticated_chat"] ?: false
    fun isUseNewUrlAccountSummary(): Boolean = featureFlags["dev_use_new_url_account_summary"] ?: false
    override fun isStatementsArchive(): Boolean = featureFlags["prod_statements_archive"] ?: false
    override fun isTransactionDispute(): Boolean = featureFlags["prod_transaction_dispute"] ?: false
    override fun isAccountSummaryInCompose(): Boolean = featureFlags["prod_account_summary_in_compose"] ?: false
    override fun isTransactionsDomainApi(): Boolean = featureFlags["prod_transactions_domain_api"] ?: false
    override fun isCurrencyCalculator(): Boolean = featureFlags["prod_currencycalculator"] ?: false
    override fun isPersonalLoan(): Boolean = featureFlags["prod_personal_loan"] ?: false
    fun isCreditCoach(): Boolean = featureFlags["prod_credit_coach"] ?: false
    fun isCreditCoachGraph(): Boolean = featureFlags["prod_credit_coach_graph"] ?: false
    override fun isCreditCoachHub(): Boolean = featureFlags["prod_credit_coach_hub"] ?: false
    override fun isCreditCoachReport(): Boolean = featureFlags["prod_credit_coach_report"] ?: false
    override fun isCreditCoachScoreSimulator(): Boolean = featureFlags["prod_credit_coach_score_simulator"] ?: false
    override fun isCreditCoachRepaymentCalculator(): Boolean = featureFlags["prod_credit_coach_repayment_calculator"] ?: false
    override fun isCreditCoachSteps(): Boolean = featureFlags["prod_credit_coach_steps"] ?: false
    override fun isDirectDebitDeprecatePaymentDueDate(): Boolean =
        featureFlags["prod_direct_debit_deprecate_payment_due_date"] ?: false
    override fun isWelcomePortalWalletLoad(): Boolean = featureFlags["dev_welcome_portal_wallet_load"] ?: false
    override fun isWidgetInTransactions(): Boolean = featureFlags["prod_widget_in_transactions"] ?: false
    override fun isCustomPaymentRequestedText(): Boolean = featureFlags["dev_custom_payment_requested_text"] ?: false
    override fun isShowCreditRefundBanner(): Boolean = featureFlags["prod_show_credit_refund_banner"] ?: false
    override fun isShowEmergencyBanner(): Boolean = featureFlags["prod_show_emergency_banner"] ?: false
    fun isElvaRa(): Boolean = featureFlags["prod_faster_payments"] ?: false
    override fun isMakeAPaymentCurrentBalanceProminence(): Boolean = featureFlags["prod_make_a_payment_current_balance_prominence"] ?: false
    override fun isMoreMenuInCompose(): Boolean = featureFlags["dev_more_menu_in_compose"] ?: false
    override fun isMoreMenuTile(): Boolean = featureFlags["dev_more_menu_tile"] ?: false
    override fun isPlumMoreMenuEnabled(): Boolean = featureFlags["prod_plum_more_menu_ep"] ?: false
    override fun isPayByCard(): Boolean = featureFlags["prod_pay_by_card"] ?: false
    fun isPayOnlineCompose(): Boolean = featureFlags["dev_pay_online_compose"] ?: false
    override fun isAlertsNotificationsInCompose(): Boolean = featureFlags["dev_alerts_notifications_in_compose"] ?: false
    /**
     * Unlike the other getters, this one falls back to true when the key is absent, which matches
     * its default in defaultFlags.
     */
    override fun isFraudMoreMenu(): Boolean = featureFlags["dev_fraud_more_menu"] ?: true
    override fun isTermsAndConditionsMoreMenu(): Boolean = featureFlags["dev_terms_and_conditions_more_menu"] ?: false
    override fun isTransactionAuthRedirect(): Boolean = featureFlags["prod_transaction_auth_redirect"] ?: false
}
