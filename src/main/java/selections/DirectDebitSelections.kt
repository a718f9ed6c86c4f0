/*
 * Builds Apollo's compiled selections for the direct-debit account query and the setup mutation as
 * fixed lists, read when each object is first used; the field helper makes a leaf field with only
 * a name and a type.
 */
package selections

import app.graphql.types.AccountType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledFloatType
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

// The selections of the direct-debit operations, field for field as their documents read.

private fun field(name: String, type: com.apollographql.apollo3.api.CompiledType) = CompiledField.Builder(name, type).build()

object AccountDirectDebitQuerySelections {
    // Only the account field is non-null; org, logo, boostAmount and the nested productDetails and
    // accountHolder objects, with their own fields, are all nullable and may come back null.
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.accountType.notNull()).selections(
            listOf(
                field("org", CompiledStringType),
                field("logo", CompiledStringType),
                field("boostAmount", CompiledFloatType),
                CompiledField.Builder("productDetails", ObjectType.Builder("ProductDetails").build())
                    .selections(listOf(field("isOwnBrand", CompiledBooleanType))).build(),
                CompiledField.Builder("accountHolder", ObjectType.Builder("AccountHolder").build())
                    .selections(listOf(field("fullName", CompiledStringType), field("firstName", CompiledStringType))).build(),
            )
        ).build()
    )
}

object SetupDirectDebitMutationSelections {
    /**
     * The input argument is bound by name to the operation variable input, so renaming that
     * variable means renaming it here; status is a non-null DirectDebitStatusKey enum inside a
     * nullable response.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("setupDirectDebit", ObjectType.Builder("SetupDirectDebitResponse").build())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(listOf(field("status", EnumType("DirectDebitStatusKey").notNull())))
            .build()
    )
}
