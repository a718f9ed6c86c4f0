/*
 * Converts AccountDetailsData to and from a JSON object using Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance once for one adapter per value type, and both directions
 * reuse them, so one string adapter serves every string field, one Float adapter every Float
 * field, and so on. fromJson matches each key against the options list and stores the decoded
 * value in a local slot. Only after the object closes does it check the three required fields and
 * build the result. toJson writes every field in the same order as the options list, whether or
 * not its value is null. Each call keeps its working state in locals, so the adapter fields are
 * the only state shared between calls.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only to look up the delegate adapters below; the class keeps no
 * reference to it.
 */
internal class AccountDetailsDataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetailsData>() {

    /**
     * The position of each name here is the index that selectName returns, and fromJson switches
     * on that index. The 48 names map to cases 0 through 47, so a new name must be added to this
     * list and to the matching when branch at the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer",
        "productDetails", "accountNumber", "availableToSpend", "cardExpiry", "cardNumber",
        "creditLimit", "currentBalance", "currentBalanceRealTime", "isoverlimit", "lastPayment",
        "lastPaymentReceived", "lastPaymentReceivedDate", "logo", "nextMinimumPayment", "org",
        "paymentDue", "paymentDueDate", "nextStatementDate", "entitlements", "achAmountPaymentFlag",
        "boostAmount", "creditLimitOffer", "creditLimitOfferExpiry", "creditLimitOfferExpiryDate",
        "currentBnplBalance", "currentNonBnplBalance", "currentPaymentDue", "dateLastCreditLimit",
        "lastCreditLimit", "paymentFlag", "paymentRequested", "recommendedExtraPayment",
        "totalInstalmentBalance", "lastStatementDate", "ddInfo", "marketingConsent",
        "isInCollections", "isInPD36", "unreadStatementCount", "unreadLetterCount",
        "isPaymentFreezeActive", "isPaymentMatchActive", "previousBrand",
        "earnedSinceLastStatement", "carriedOver", "totalCashback",
        "statementBalance")

    /**
     * Delegate for the required customer object. fromJson still checks the result for null, so a
     * JSON null under this key is rejected there.
     */
    private val customerAdapter: JsonAdapter<Customer> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    /**
     * Same pattern as customerAdapter: productDetails is also required and is null-checked after
     * decoding.
     */
    private val productDetailsAdapter: JsonAdapter<ProductDetails> =
        moshi.adapter(ProductDetails::class.java, emptySet(), "productDetails")

    /**
     * The third argument names accountNumber, yet this one adapter decodes and encodes every
     * nullable String field, including cardNumber, logo and the date strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    /**
     * javaObjectType requests the boxed Float type rather than primitive float, so a JSON null can
     * be held as a null Float. All ten Float fields share this adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "availableToSpend")

    /**
     * Boxed Boolean, for the same reason as the Float adapter. It is shared by the six Boolean
     * fields, from isoverlimit through isPaymentMatchActive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isoverlimit")

    /**
     * Types.newParameterizedType builds the Map<String, String> type at runtime, because a Kotlin
     * class literal cannot carry type arguments. Only the required entitlements field uses it.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(
                Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "entitlements")

    /**
     * Boxed Int, shared by all twelve Int fields, from achAmountPaymentFlag through
     * unreadLetterCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "achAmountPaymentFlag")

    /**
     * Used only for ddInfo, which, unlike customer and productDetails, may be null or absent.
     */
    private val nullableDirectDebitInfoAdapter: JsonAdapter<DirectDebitInfo?> =
        moshi.adapter(DirectDebitInfo::class.java, emptySet(), "ddInfo")

    /**
     * Reads one JSON object and either returns a fully built AccountDetailsData or throws. Keys
     * may come in any order, and if a key appears twice the later value overwrites the earlier
     * one. Example: {"customer":{…},"productDetails":{…},"entitlements":{},"foo":1} yields an
     * object whose 45 optional fields are all null, with foo ignored.
     */
    override fun fromJson(reader: JsonReader): AccountDetailsData {
        // Every slot starts as null, which stands both for "key absent" and for "key present with
        // JSON null". The two cases are told apart only for the required fields, by the checks
        // inside the loop.
        var customer: Customer? = null
        var productDetails: ProductDetails? = null
        var accountNumber: String? = null
        var availableToSpend: Float? = null
        var cardExpiry: String? = null
        var cardNumber: String? = null
        var creditLimit: Float? = null
        var currentBalance: Float? = null
        var currentBalanceRealTime: Float? = null
        var isoverlimit: Boolean? = null
        var lastPayment: Float? = null
        var lastPaymentReceived: String? = null
        var lastPaymentReceivedDate: String? = null
        var logo: String? = null
        var nextMinimumPayment: Float? = null
        var org: String? = null
        var paymentDue: String? = null
        var paymentDueDate: String? = null
        var nextStatementDate: String? = null
        var entitlements: Map<String, String>? = null
        var achAmountPaymentFlag: Int? = null
        var boostAmount: Int? = null
        var creditLimitOffer: Int? = null
        var creditLimitOfferExpiry: String? = null
        var creditLimitOfferExpiryDate: String? = null
        var currentBnplBalance: Int? = null
        var currentNonBnplBalance: Int? = null
        var currentPaymentDue: Int? = null
        var dateLastCreditLimit: String? = null
        var lastCreditLimit: String? = null
        var paymentFlag: Int? = null
        var paymentRequested: Int? = null
        var recommendedExtraPayment: Int? = null
        var totalInstalmentBalance: Int? = null
        var lastStatementDate: String? = null
        var ddInfo: DirectDebitInfo? = null
        var marketingConsent: Boolean? = null
        var isInCollections: Boolean? = null
        var isInPD36: Boolean? = null
        var unreadStatementCount: Int? = null
        var unreadLetterCount: Int? = null
        var isPaymentFreezeActive: Boolean? = null
        var isPaymentMatchActive: Boolean? = null
        var previousBrand: String? = null
        var earnedSinceLastStatement: Float? = null
        var carriedOver: Float? = null
        var totalCashback: Float? = null
        var statementBalance: Float? = null

        // Throws if the next token is not the start of an object, such as a JSON array or a bare
        // null. A top-level null is accepted only when the adapter is wrapped with nullSafe.
        reader.beginObject()

        // hasNext turns false at the closing brace, so the loop runs once per key in the object.
        while (reader.hasNext()) {
            // When the key matches one of the options, selectName consumes it and returns its
            // index. For an unmatched key it returns -1 and leaves the key unread, which is why
            // the -1 branch must skip the name as well as the value.
            when (reader.selectName(options)) {
                0 -> {
                    customer = customerAdapter.fromJson(reader)

                    // A key present with an explicit JSON null fails here at once, naming the
                    // property, instead of waiting for the missing-property check after the loop.
                    if (customer == null) {
                        throw JsonErrors.unexpectedNull("customer", "customer",
                            reader)
                    }
                }
                1 -> {
                    productDetails = productDetailsAdapter.fromJson(reader)

                    // Same immediate null rejection as for customer; a later duplicate key with a
                    // null value also fails here.
                    if (productDetails == null) {
                        throw JsonErrors.unexpectedNull("productDetails", "productDetails",
                            reader)
                    }
                }
                2 -> {
                    // For optional fields no check follows, so a JSON null and an absent key both
                    // leave the slot null.
                    accountNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    availableToSpend = nullableFloatAdapter.fromJson(reader)
                }
                4 -> {
                    cardExpiry = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    creditLimit = nullableFloatAdapter.fromJson(reader)
                }
                7 -> {
                    currentBalance = nullableFloatAdapter.fromJson(reader)
                }
                8 -> {
                    currentBalanceRealTime = nullableFloatAdapter.fromJson(reader)
                }
                9 -> {
                    isoverlimit = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    lastPayment = nullableFloatAdapter.fromJson(reader)
                }
                11 -> {
                    lastPaymentReceived = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    lastPaymentReceivedDate = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    nextMinimumPayment = nullableFloatAdapter.fromJson(reader)
                }
                15 -> {
                    org = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    paymentDue = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    paymentDueDate = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    nextStatementDate = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    entitlements = mapOfStringStringAdapter.fromJson(reader)

                    // An empty map passes this check; only an explicit null is rejected.
                    if (entitlements == null) {
                        throw JsonErrors.unexpectedNull("entitlements", "entitlements",
                            reader)
                    }
                }
                20 -> {
                    achAmountPaymentFlag = nullableIntAdapter.fromJson(reader)
                }
                21 -> {
                    boostAmount = nullableIntAdapter.fromJson(reader)
                }
                22 -> {
                    creditLimitOffer = nullableIntAdapter.fromJson(reader)
                }
                23 -> {
                    creditLimitOfferExpiry = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    creditLimitOfferExpiryDate = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    currentBnplBalance = nullableIntAdapter.fromJson(reader)
                }
                26 -> {
                    currentNonBnplBalance = nullableIntAdapter.fromJson(reader)
                }
                27 -> {
                    currentPaymentDue = nullableIntAdapter.fromJson(reader)
                }
                28 -> {
                    dateLastCreditLimit = nullableStringAdapter.fromJson(reader)
                }
                29 -> {
                    lastCreditLimit = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    paymentFlag = nullableIntAdapter.fromJson(reader)
                }
                31 -> {
                    paymentRequested = nullableIntAdapter.fromJson(reader)
                }
                32 -> {
                    recommendedExtraPayment = nullableIntAdapter.fromJson(reader)
                }
                33 -> {
                    totalInstalmentBalance = nullableIntAdapter.fromJson(reader)
                }
                34 -> {
                    lastStatementDate = nullableStringAdapter.fromJson(reader)
                }
                35 -> {
                    // ddInfo is nullable, so unlike customer and productDetails, a JSON null here
                    // is accepted and stored as null.
                    ddInfo = nullableDirectDebitInfoAdapter.fromJson(reader)
                }
                36 -> {
                    marketingConsent = nullableBooleanAdapter.fromJson(reader)
                }
                37 -> {
                    isInCollections = nullableBooleanAdapter.fromJson(reader)
                }
                38 -> {
                    isInPD36 = nullableBooleanAdapter.fromJson(reader)
                }
                39 -> {
                    unreadStatementCount = nullableIntAdapter.fromJson(reader)
                }
                40 -> {
                    unreadLetterCount = nullableIntAdapter.fromJson(reader)
                }
                41 -> {
                    isPaymentFreezeActive = nullableBooleanAdapter.fromJson(reader)
                }
                42 -> {
                    isPaymentMatchActive = nullableBooleanAdapter.fromJson(reader)
                }
                43 -> {
                    previousBrand = nullableStringAdapter.fromJson(reader)
                }
                44 -> {
                    earnedSinceLastStatement = nullableFloatAdapter.fromJson(reader)
                }
                45 -> {
                    carriedOver = nullableFloatAdapter.fromJson(reader)
                }
                46 -> {
                    totalCashback = nullableFloatAdapter.fromJson(reader)
                }
                // This is the last index in options. A key added after statementBalance would get
                // index 48 and would need its own branch here.
                47 -> statementBalance = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key, so unknown fields do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so the field checks below run only after the whole object
        // has been read.
        reader.endObject()

        // These checks are reached only when a required key never appeared, because an explicit
        // null already threw inside the loop. They therefore report absence, not null values.
        if (customer == null) {
            throw JsonErrors.missingProperty("customer", "customer", reader)
        }
        if (productDetails == null) {
            throw JsonErrors.missingProperty("productDetails", "productDetails", reader)
        }
        // An entitlements key carrying {} is present and non-null, so it passes this check.
        if (entitlements == null) {
            throw JsonErrors.missingProperty("entitlements", "entitlements", reader)
        }

        // The checks above have smart-cast the three required locals to non-null, so they fit the
        // non-null constructor parameters; every other argument may be null.
        return AccountDetailsData(
            customer = customer,
            productDetails = productDetails,
            accountNumber = accountNumber,
            availableToSpend = availableToSpend,
            cardExpiry = cardExpiry,
            cardNumber = cardNumber,
            creditLimit = creditLimit,
            currentBalance = currentBalance,
            currentBalanceRealTime = currentBalanceRealTime,
            isoverlimit = isoverlimit,
            lastPayment = lastPayment,
            lastPaymentReceived = lastPaymentReceived,
            lastPaymentReceivedDate = lastPaymentReceivedDate,
            logo = logo,
            nextMinimumPayment = nextMinimumPayment,
            org = org,
            paymentDue = paymentDue,
            paymentDueDate = paymentDueDate,
            nextStatementDate = nextStatementDate,
            entitlements = entitlements,
            achAmountPaymentFlag = achAmountPaymentFlag,
            boostAmount = boostAmount,
            creditLimitOffer = creditLimitOffer,
            creditLimitOfferExpiry = creditLimitOfferExpiry,
            creditLimitOfferExpiryDate = creditLimitOfferExpiryDate,
            currentBnplBalance = currentBnplBalance,
            currentNonBnplBalance = currentNonBnplBalance,
            currentPaymentDue = currentPaymentDue,
            dateLastCreditLimit = dateLastCreditLimit,
            lastCreditLimit = lastCreditLimit,
            paymentFlag = paymentFlag,
            paymentRequested = paymentRequested,
            recommendedExtraPayment = recommendedExtraPayment,
            totalInstalmentBalance = totalInstalmentBalance,
            lastStatementDate = lastStatementDate,
            ddInfo = ddInfo,
            marketingConsent = marketingConsent,
            isInCollections = isInCollections,
            isInPD36 = isInPD36,
            unreadStatementCount = unreadStatementCount,
            unreadLetterCount = unreadLetterCount,
            isPaymentFreezeActive = isPaymentFreezeActive,
            isPaymentMatchActive = isPaymentMatchActive,
            previousBrand = previousBrand,
            earnedSinceLastStatement = earnedSinceLastStatement,
            carriedOver = carriedOver,
            totalCashback = totalCashback,
            statementBalance = statementBalance
        )
    }

    /**
     * Writes value_ as one JSON object holding all 48 keys in the same order as options, so
     * fromJson reads each value back into the same field.
     */
    override fun toJson(writer: JsonWriter, value_: AccountDetailsData?) {
        // A null here throws instead of writing JSON null, so this adapter on its own cannot emit
        // a top-level null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name call is followed by exactly one value written by a delegate adapter. Null
        // fields go through the nullable adapters, so whether they appear as null or are dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("productDetails")
        productDetailsAdapter.toJson(writer, value_.productDetails)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.name("availableToSpend")
        nullableFloatAdapter.toJson(writer, value_.availableToSpend)
        writer.name("cardExpiry")
        nullableStringAdapter.toJson(writer, value_.cardExpiry)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("creditLimit")
        nullableFloatAdapter.toJson(writer, value_.creditLimit)
        writer.name("currentBalance")
        nullableFloatAdapter.toJson(writer, value_.currentBalance)
        writer.name("currentBalanceRealTime")
        nullableFloatAdapter.toJson(writer, value_.currentBalanceRealTime)
        writer.name("isoverlimit")
        nullableBooleanAdapter.toJson(writer, value_.isoverlimit)
        writer.name("lastPayment")
        nullableFloatAdapter.toJson(writer, value_.lastPayment)
        writer.name("lastPaymentReceived")
        nullableStringAdapter.toJson(writer, value_.lastPaymentReceived)
        writer.name("lastPaymentReceivedDate")
        nullableStringAdapter.toJson(writer, value_.lastPaymentReceivedDate)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("nextMinimumPayment")
        nullableFloatAdapter.toJson(writer, value_.nextMinimumPayment)
        writer.name("org")
        nullableStringAdapter.toJson(writer, value_.org)
        writer.name("paymentDue")
        nullableStringAdapter.toJson(writer, value_.paymentDue)
        writer.name("paymentDueDate")
        nullableStringAdapter.toJson(writer, value_.paymentDueDate)
        writer.name("nextStatementDate")
        nullableStringAdapter.toJson(writer, value_.nextStatementDate)
        writer.name("entitlements")
        mapOfStringStringAdapter.toJson(writer, value_.entitlements)
        writer.name("achAmountPaymentFlag")
        nullableIntAdapter.toJson(writer, value_.achAmountPaymentFlag)
        writer.name("boostAmount")
        nullableIntAdapter.toJson(writer, value_.boostAmount)
        writer.name("creditLimitOffer")
        nullableIntAdapter.toJson(writer, value_.creditLimitOffer)
        writer.name("creditLimitOfferExpiry")
        nullableStringAdapter.toJson(writer, value_.creditLimitOfferExpiry)
        writer.name("creditLimitOfferExpiryDate")
        nullableStringAdapter.toJson(writer, value_.creditLimitOfferExpiryDate)
        writer.name("currentBnplBalance")
        nullableIntAdapter.toJson(writer, value_.currentBnplBalance)
        writer.name("currentNonBnplBalance")
        nullableIntAdapter.toJson(writer, value_.currentNonBnplBalance)
        writer.name("currentPaymentDue")
        nullableIntAdapter.toJson(writer, value_.currentPaymentDue)
        writer.name("dateLastCreditLimit")
        nullableStringAdapter.toJson(writer, value_.dateLastCreditLimit)
        writer.name("lastCreditLimit")
        nullableStringAdapter.toJson(writer, value_.lastCreditLimit)
        writer.name("paymentFlag")
        nullableIntAdapter.toJson(writer, value_.paymentFlag)
        writer.name("paymentRequested")
        nullableIntAdapter.toJson(writer, value_.paymentRequested)
        writer.name("recommendedExtraPayment")
        nullableIntAdapter.toJson(writer, value_.recommendedExtraPayment)
        writer.name("totalInstalmentBalance")
        nullableIntAdapter.toJson(writer, value_.totalInstalmentBalance)
        writer.name("lastStatementDate")
        nullableStringAdapter.toJson(writer, value_.lastStatementDate)
        writer.name("ddInfo")
        nullableDirectDebitInfoAdapter.toJson(writer, value_.ddInfo)
        writer.name("marketingConsent")
        nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
        writer.name("isInCollections")
        nullableBooleanAdapter.toJson(writer, value_.isInCollections)
        writer.name("isInPD36")
        nullableBooleanAdapter.toJson(writer, value_.isInPD36)
        writer.name("unreadStatementCount")
        nullableIntAdapter.toJson(writer, value_.unreadStatementCount)
        writer.name("unreadLetterCount")
        nullableIntAdapter.toJson(writer, value_.unreadLetterCount)
        writer.name("isPaymentFreezeActive")
        nullableBooleanAdapter.toJson(writer, value_.isPaymentFreezeActive)
        writer.name("isPaymentMatchActive")
        nullableBooleanAdapter.toJson(writer, value_.isPaymentMatchActive)
        writer.name("previousBrand")
        nullableStringAdapter.toJson(writer, value_.previousBrand)
        writer.name("earnedSinceLastStatement")
        nullableFloatAdapter.toJson(writer, value_.earnedSinceLastStatement)
        writer.name("carriedOver")
        nullableFloatAdapter.toJson(writer, value_.carriedOver)
        writer.name("totalCashback")
        nullableFloatAdapter.toJson(writer, value_.totalCashback)
        writer.name("statementBalance")
        nullableFloatAdapter.toJson(writer, value_.statementBalance)
        // Pairs with beginObject above; without it the writer would be left inside an unclosed
        // object.
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label, for example when it appears in logs or debugger output.
     */
    override fun toString(): String {
        // The initial capacity of 40 equals the final length: 21 characters for the prefix with
        // its opening parenthesis, 18 for the class name and 1 for the closing parenthesis, so the
        // builder never has to grow.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("AccountDetailsData")
            .append(')')
            .toString()
    }
}
