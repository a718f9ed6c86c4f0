/*
 * Converts between JSON objects and AccountSummaryResponse using Moshi. fromJson reads each known
 * name into a local, rejects JSON nulls for non-null properties and reports absent required ones,
 * then builds the object. toJson writes every property back under the same names. Both directions
 * share per-type adapters that the constructor obtains once from the Moshi instance. For
 * properties with defaults in the class, fromJson tracks which ones were present in two bitmasks;
 * if any is absent, it calls the Kotlin synthetic defaults constructor through reflection and
 * caches that constructor in constructorRef.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [AccountSummaryResponse].
 */
class AccountSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSummaryResponse>() {

    /**
     * Position in this list is the index that selectName returns, and it equals the property's
     * constructor parameter position, which is also its mask bit. For example, currentPaymentDue
     * is index 13, so it maps to bit 13 of mask0. Inserting a name mid-list shifts every later
     * index, so the when branches, the mask constants and both constructor argument lists would
     * all have to change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cardNumber",
            "customerNumber",
            "accountNumber",
            "customerEmbossedName",
            "customerSignatureName",
            "cardExpiryMonth",
            "cardExpiryYear",
            "creditLimit",
            "availableToSpend",
            "todaysDate",
            "paymentDueDate",
            "balanceAmount",
            "currentNonBnplBalance",
            "currentPaymentDue",
            "boostPayment",
            "recommendedExtraPayment",
            "interestOnBalanceAmount",
            "balanceRepaymentForDirectDebit",
            "directDebitAmount",
            "projectedInterest",
            "arrearsAmount",
            "lastStatementBalance",
            "apr",
            "creditLimitIncreaseAmount",
            "currentCycleBillWasPaid",
            "isCustomerOverdue",
            "isCustomerDelinquent",
            "isCustomerOnPaymentPlan",
            "currentCycleSpend",
            "shouldShowSpendingCapUpsell",
            "typeOfSpendCap",
            "spendCapAmount",
            "spendCapReached",
            "spendCapExceededAmount",
            "suggestedPayments",
            "currentRepayments",
        )

    /**
     * Each JSON type gets one adapter, shared by every property of that type. The name passed is
     * that of the first property using it and only feeds Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardNumber")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerNumber")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "creditLimit")
    /**
     * javaObjectType asks for the boxed Integer adapter, which decodes JSON null as null. The
     * primitive Int::class.java adapter at the next field does not accept null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "currentNonBnplBalance")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "currentPaymentDue")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "interestOnBalanceAmount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "currentCycleBillWasPaid")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowSpendingCapUpsell")
    /**
     * newParameterizedType builds the List<SuggestedPayment> type, so each element is decoded by
     * whatever adapter Moshi resolves for SuggestedPayment.
     */
    private val listOfSuggestedPaymentAdapter: JsonAdapter<List<SuggestedPayment>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuggestedPayment::class.java),
            emptySet(),
            "suggestedPayments",
        )

    /**
     * Holds the synthetic defaults constructor once it has been looked up. The lookup lists the 36
     * property types in declaration order, then two Int masks, then DefaultConstructorMarker.
     * Primitive and boxed classes must match the JVM signature exactly, or the lookup fails.
     * Concurrent first calls may each perform the lookup; the volatile write just publishes
     * whichever result lands last.
     */
    @Volatile private var constructorRef: Constructor<AccountSummaryResponse>? = null

    /**
     * Reads one JSON object, so the reader must be positioned at its opening brace. The method
     * consumes the whole object, including any unknown names, before building the result.
     */
    override fun fromJson(reader: JsonReader): AccountSummaryResponse {
        // Locals start as null so that a required property absent from the JSON can be detected
        // after the loop and reported with missingProperty.
        var cardNumber: String? = null
        var customerNumber: String? = null
        var accountNumber: String? = null
        var customerEmbossedName: String? = null
        var customerSignatureName: String? = null
        var cardExpiryMonth: String? = null
        var cardExpiryYear: String? = null
        var creditLimit: Float? = null
        var availableToSpend: Float? = null
        var todaysDate: String? = null
        var paymentDueDate: String? = null
        var balanceAmount: Float? = null
        var currentNonBnplBalance: Int? = null
        // Defaulted primitive properties start non-null because the reflective path passes them
        // into primitive int, float or boolean parameters. Reflection cannot unbox a null into
        // those, which is why currentRepayments and the three flags below follow the same pattern.
        var currentPaymentDue: Int? = 0
        var boostPayment: Int? = 0
        var recommendedExtraPayment: Float? = 0f
        var interestOnBalanceAmount: Float? = null
        var balanceRepaymentForDirectDebit: Float? = null
        var directDebitAmount: Float? = null
        var projectedInterest: Float? = null
        var arrearsAmount: Float? = null
        var lastStatementBalance: Float? = null
        var apr: String? = null
        var creditLimitIncreaseAmount: Float? = null
        var currentCycleBillWasPaid: Boolean? = null
        var isCustomerOverdue: Boolean? = false
        var isCustomerDelinquent: Boolean? = false
        var isCustomerOnPaymentPlan: Boolean? = false
        var currentCycleSpend: Float? = null
        var shouldShowSpendingCapUpsell: Boolean? = null
        var typeOfSpendCap: String? = null
        var spendCapAmount: Float? = null
        var spendCapReached: Boolean? = null
        var spendCapExceededAmount: Float? = null
        var suggestedPayments: List<SuggestedPayment>? = null
        var currentRepayments: Int? = 0

        // A set bit marks a defaulted property that was absent from the JSON
        var mask0 = -1
        // mask1 covers constructor positions 32 to 35. Only bits 2 (suggestedPayments) and 3
        // (currentRepayments) are ever cleared.
        var mask1 = -1

        reader.beginObject()
        // Names may arrive in any order. A duplicated name simply overwrites the earlier value,
        // and its mask bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value. This is how unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // For non-null properties, a null from the adapter becomes unexpectedNull, which
                // carries the property name, the JSON name and the reader's path.
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cardNumber", "cardNumber", reader)
                // Nullable properties store JSON null as null and stay null if the name is absent.
                // They have no mask bit to clear.
                1 -> customerNumber = nullableStringAdapter.fromJson(reader)
                2 -> accountNumber = nullableStringAdapter.fromJson(reader)
                3 -> customerEmbossedName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("customerEmbossedName", "customerEmbossedName", reader)
                4 -> customerSignatureName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("customerSignatureName", "customerSignatureName", reader)
                5 -> cardExpiryMonth = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cardExpiryMonth", "cardExpiryMonth", reader)
                6 -> cardExpiryYear = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("cardExpiryYear", "cardExpiryYear", reader)
                7 -> creditLimit = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("creditLimit", "creditLimit", reader)
                8 -> availableToSpend = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availableToSpend", "availableToSpend", reader)
                9 -> todaysDate = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("todaysDate", "todaysDate", reader)
                10 -> paymentDueDate = nullableStringAdapter.fromJson(reader)
                11 -> balanceAmount = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("balanceAmount", "balanceAmount", reader)
                12 -> currentNonBnplBalance = nullableIntAdapter.fromJson(reader)
                13 -> {
                    currentPaymentDue = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("currentPaymentDue", "currentPaymentDue", reader)
                    // Clears bit 13 to mark currentPaymentDue as present: -1 and 0xFFFFDFFF gives
                    // 0xFFFFDFFF.
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    boostPayment = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("boostPayment", "boostPayment", reader)
                    // Index 14 clears bit 14 (0x4000).
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    recommendedExtraPayment = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("recommendedExtraPayment", "recommendedExtraPayment", reader)
                    // Index 15 clears bit 15 (0x8000). After all three, bits 13 to 15 of mask0 are
                    // zero.
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> interestOnBalanceAmount = nullableFloatAdapter.fromJson(reader)
                17 -> balanceRepaymentForDirectDebit = nullableFloatAdapter.fromJson(reader)
                18 -> directDebitAmount = nullableFloatAdapter.fromJson(reader)
                19 -> projectedInterest = nullableFloatAdapter.fromJson(reader)
                20 -> arrearsAmount = nullableFloatAdapter.fromJson(reader)
                21 -> lastStatementBalance = nullableFloatAdapter.fromJson(reader)
                22 -> apr = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("apr", "apr", reader)
                23 -> creditLimitIncreaseAmount = nullableFloatAdapter.fromJson(reader)
                24 -> currentCycleBillWasPaid = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("currentCycleBillWasPaid", "currentCycleBillWasPaid", reader)
                25 -> {
                    isCustomerOverdue = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isCustomerOverdue", "isCustomerOverdue", reader)
                    // Index 25 clears bit 25 (0x02000000). The next two branches clear bits 26 and
                    // 27 in the same way.
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    isCustomerDelinquent = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isCustomerDelinquent", "isCustomerDelinquent", reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    isCustomerOnPaymentPlan = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isCustomerOnPaymentPlan", "isCustomerOnPaymentPlan", reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    // currentCycleSpend is nullable but has a default. An explicit JSON null still
                    // clears bit 28, so the null overrides the class default.
                    currentCycleSpend = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    shouldShowSpendingCapUpsell = nullableBooleanAdapter.fromJson(reader)
                    // Same as above for bit 29: an explicit null is kept rather than replaced by
                    // the default.
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                // typeOfSpendCap and spendCapAmount are required and non-null but have no mask
                // bit. If either is absent, missingProperty is thrown after the loop.
                30 -> typeOfSpendCap = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("typeOfSpendCap", "typeOfSpendCap", reader)
                31 -> spendCapAmount = floatAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("spendCapAmount", "spendCapAmount", reader)
                32 -> spendCapReached = nullableBooleanAdapter.fromJson(reader)
                33 -> spendCapExceededAmount = nullableFloatAdapter.fromJson(reader)
                34 -> {
                    // Index 34 maps to bit 34 - 32 = 2 of mask1. A JSON null list is rejected
                    // rather than treated as absent.
                    suggestedPayments = listOfSuggestedPaymentAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("suggestedPayments", "suggestedPayments", reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }
                35 -> {
                    // Index 35 maps to bit 3 of mask1.
                    currentRepayments = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("currentRepayments", "currentRepayments", reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object when the method returns
        // or throws missingProperty.
        reader.endObject()

        // Every defaulted property was present: call the primary constructor directly
        if (mask0 == 0xC1FF1FFF.toInt() && mask1 == 0xFFFFFFF3.toInt()) {
            // Arguments follow constructor order. Required properties are checked left to right,
            // so when several are absent, only the first in this order is reported. The !! and the
            // cast cannot fail here, because the mask check proves those properties were read and
            // their branches rejected null.
            return AccountSummaryResponse(
                cardNumber ?: throw JsonErrors.missingProperty("cardNumber", "cardNumber", reader),
                customerNumber,
                accountNumber,
                customerEmbossedName ?: throw JsonErrors.missingProperty("customerEmbossedName", "customerEmbossedName", reader),
                customerSignatureName ?: throw JsonErrors.missingProperty("customerSignatureName", "customerSignatureName", reader),
                cardExpiryMonth ?: throw JsonErrors.missingProperty("cardExpiryMonth", "cardExpiryMonth", reader),
                cardExpiryYear ?: throw JsonErrors.missingProperty("cardExpiryYear", "cardExpiryYear", reader),
                creditLimit ?: throw JsonErrors.missingProperty("creditLimit", "creditLimit", reader),
                availableToSpend ?: throw JsonErrors.missingProperty("availableToSpend", "availableToSpend", reader),
                todaysDate ?: throw JsonErrors.missingProperty("todaysDate", "todaysDate", reader),
                paymentDueDate,
                balanceAmount ?: throw JsonErrors.missingProperty("balanceAmount", "balanceAmount", reader),
                currentNonBnplBalance,
                currentPaymentDue!!,
                boostPayment!!,
                recommendedExtraPayment!!,
                interestOnBalanceAmount,
                balanceRepaymentForDirectDebit,
                directDebitAmount,
                projectedInterest,
                arrearsAmount,
                lastStatementBalance,
                apr ?: throw JsonErrors.missingProperty("apr", "apr", reader),
                creditLimitIncreaseAmount,
                currentCycleBillWasPaid ?: throw JsonErrors.missingProperty("currentCycleBillWasPaid", "currentCycleBillWasPaid", reader),
                isCustomerOverdue!!,
                isCustomerDelinquent!!,
                isCustomerOnPaymentPlan!!,
                currentCycleSpend,
                shouldShowSpendingCapUpsell,
                typeOfSpendCap ?: throw JsonErrors.missingProperty("typeOfSpendCap", "typeOfSpendCap", reader),
                spendCapAmount ?: throw JsonErrors.missingProperty("spendCapAmount", "spendCapAmount", reader),
                spendCapReached,
                spendCapExceededAmount,
                suggestedPayments as List<SuggestedPayment>,
                currentRepayments!!,
            )
        }

        // Otherwise use the synthetic defaults constructor, passing the masks of absent properties
        val constructor = constructorRef ?: AccountSummaryResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Float::class.java,
            Float::class.java,
            String::class.java,
            String::class.java,
            Float::class.java,
            Int::class.javaObjectType,
            Int::class.java,
            Int::class.java,
            Float::class.java,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            String::class.java,
            Float::class.javaObjectType,
            Boolean::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Float::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            Float::class.java,
            Boolean::class.javaObjectType,
            Float::class.javaObjectType,
            List::class.java,
            Int::class.java,
            Int::class.java,
            Int::class.java,
            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Bits still set in mask0 and mask1 make the constructor use the class's declared default
        // in place of the argument at that position. The trailing null fills the
        // DefaultConstructorMarker slot. Absent required properties still throw missingProperty
        // here. Because arguments are matched by position alone, swapping two of the same type
        // would silently assign the wrong values.
        return constructor.newInstance(
            cardNumber ?: throw JsonErrors.missingProperty("cardNumber", "cardNumber", reader),
            customerNumber,
            accountNumber,
            customerEmbossedName ?: throw JsonErrors.missingProperty("customerEmbossedName", "customerEmbossedName", reader),
            customerSignatureName ?: throw JsonErrors.missingProperty("customerSignatureName", "customerSignatureName", reader),
            cardExpiryMonth ?: throw JsonErrors.missingProperty("cardExpiryMonth", "cardExpiryMonth", reader),
            cardExpiryYear ?: throw JsonErrors.missingProperty("cardExpiryYear", "cardExpiryYear", reader),
            creditLimit ?: throw JsonErrors.missingProperty("creditLimit", "creditLimit", reader),
            availableToSpend ?: throw JsonErrors.missingProperty("availableToSpend", "availableToSpend", reader),
            todaysDate ?: throw JsonErrors.missingProperty("todaysDate", "todaysDate", reader),
            paymentDueDate,
            balanceAmount ?: throw JsonErrors.missingProperty("balanceAmount", "balanceAmount", reader),
            currentNonBnplBalance,
            currentPaymentDue,
            boostPayment,
            recommendedExtraPayment,
            interestOnBalanceAmount,
            balanceRepaymentForDirectDebit,
            directDebitAmount,
            projectedInterest,
            arrearsAmount,
            lastStatementBalance,
            apr ?: throw JsonErrors.missingProperty("apr", "apr", reader),
            creditLimitIncreaseAmount,
            currentCycleBillWasPaid ?: throw JsonErrors.missingProperty("currentCycleBillWasPaid", "currentCycleBillWasPaid", reader),
            isCustomerOverdue,
            isCustomerDelinquent,
            isCustomerOnPaymentPlan,
            currentCycleSpend,
            shouldShowSpendingCapUpsell,
            typeOfSpendCap ?: throw JsonErrors.missingProperty("typeOfSpendCap", "typeOfSpendCap", reader),
            spendCapAmount ?: throw JsonErrors.missingProperty("spendCapAmount", "spendCapAmount", reader),
            spendCapReached,
            spendCapExceededAmount,
            suggestedPayments,
            currentRepayments,
            mask0,
            mask1,
            null,
        )
    }

    /**
     * Writes one JSON object with all 36 names in the same order as options, using the same
     * adapter for each property as fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: AccountSummaryResponse?) {
        if (value_ == null) {
            // A null top-level value is refused. Callers that need null support must use
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        // Non-null properties go through the plain adapters, so a value is always produced for
        // them.
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("customerNumber")
        // Nullable properties go through the nullable adapters. Whether a null is actually emitted
        // or the name is dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.customerNumber)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.name("customerEmbossedName")
        stringAdapter.toJson(writer, value_.customerEmbossedName)
        writer.name("customerSignatureName")
        stringAdapter.toJson(writer, value_.customerSignatureName)
        writer.name("cardExpiryMonth")
        stringAdapter.toJson(writer, value_.cardExpiryMonth)
        writer.name("cardExpiryYear")
        stringAdapter.toJson(writer, value_.cardExpiryYear)
        writer.name("creditLimit")
        floatAdapter.toJson(writer, value_.creditLimit)
        writer.name("availableToSpend")
        floatAdapter.toJson(writer, value_.availableToSpend)
        writer.name("todaysDate")
        stringAdapter.toJson(writer, value_.todaysDate)
        writer.name("paymentDueDate")
        nullableStringAdapter.toJson(writer, value_.paymentDueDate)
        writer.name("balanceAmount")
        floatAdapter.toJson(writer, value_.balanceAmount)
        writer.name("currentNonBnplBalance")
        nullableIntAdapter.toJson(writer, value_.currentNonBnplBalance)
        writer.name("currentPaymentDue")
        intAdapter.toJson(writer, value_.currentPaymentDue)
        writer.name("boostPayment")
        intAdapter.toJson(writer, value_.boostPayment)
        writer.name("recommendedExtraPayment")
        floatAdapter.toJson(writer, value_.recommendedExtraPayment)
        writer.name("interestOnBalanceAmount")
        nullableFloatAdapter.toJson(writer, value_.interestOnBalanceAmount)
        writer.name("balanceRepaymentForDirectDebit")
        nullableFloatAdapter.toJson(writer, value_.balanceRepaymentForDirectDebit)
        writer.name("directDebitAmount")
        nullableFloatAdapter.toJson(writer, value_.directDebitAmount)
        writer.name("projectedInterest")
        nullableFloatAdapter.toJson(writer, value_.projectedInterest)
        writer.name("arrearsAmount")
        nullableFloatAdapter.toJson(writer, value_.arrearsAmount)
        writer.name("lastStatementBalance")
        nullableFloatAdapter.toJson(writer, value_.lastStatementBalance)
        writer.name("apr")
        stringAdapter.toJson(writer, value_.apr)
        writer.name("creditLimitIncreaseAmount")
        nullableFloatAdapter.toJson(writer, value_.creditLimitIncreaseAmount)
        writer.name("currentCycleBillWasPaid")
        // The four Boolean flags use the non-null adapter, matching their non-null types in
        // fromJson.
        booleanAdapter.toJson(writer, value_.currentCycleBillWasPaid)
        writer.name("isCustomerOverdue")
        booleanAdapter.toJson(writer, value_.isCustomerOverdue)
        writer.name("isCustomerDelinquent")
        booleanAdapter.toJson(writer, value_.isCustomerDelinquent)
        writer.name("isCustomerOnPaymentPlan")
        booleanAdapter.toJson(writer, value_.isCustomerOnPaymentPlan)
        writer.name("currentCycleSpend")
        nullableFloatAdapter.toJson(writer, value_.currentCycleSpend)
        writer.name("shouldShowSpendingCapUpsell")
        nullableBooleanAdapter.toJson(writer, value_.shouldShowSpendingCapUpsell)
        writer.name("typeOfSpendCap")
        stringAdapter.toJson(writer, value_.typeOfSpendCap)
        writer.name("spendCapAmount")
        floatAdapter.toJson(writer, value_.spendCapAmount)
        writer.name("spendCapReached")
        nullableBooleanAdapter.toJson(writer, value_.spendCapReached)
        writer.name("spendCapExceededAmount")
        nullableFloatAdapter.toJson(writer, value_.spendCapExceededAmount)
        writer.name("suggestedPayments")
        // The list is written as a JSON array, with each SuggestedPayment encoded by its own
        // adapter.
        listOfSuggestedPaymentAdapter.toJson(writer, value_.suggestedPayments)
        writer.name("currentRepayments")
        intAdapter.toJson(writer, value_.currentRepayments)
        // Closes the object opened by beginObject. Nested values were each fully written by their
        // adapters.
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the exact output length: "GeneratedJsonAdapter(" is 21 characters,
     * the class name is 22, and the closing parenthesis is 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AccountSummaryResponse").append(')')
    }
}
