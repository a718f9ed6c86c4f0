/*
 * Defines an Apollo GraphQL mutation that sends a DirectDebitInput as the $input variable to
 * setupDirectDebit and reads back its status. Because it is a data class over input, two mutations
 * are equal exactly when their inputs are equal. The response is parsed by the Data adapter, and
 * rootField gives the compiled selections.
 */
package app.directdebit.graphql

import adapter.SetupDirectDebitMutationDataAdapter
import adapter.SetupDirectDebitMutationVariablesAdapter
import app.graphql.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import inputs.DirectDebitInput
import selections.SetupDirectDebitMutationSelections
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

data class SetupDirectDebitMutation(val input: DirectDebitInput) : Mutation<SetupDirectDebitMutation.Data> {

    override fun document(): String = MutationDocument.document()

    override fun name(): String = "SetupDirectDebitMutation"

    override fun id(): String = "1cfcf0aa643a53d7ac1e10caf07d1e0cb5be8f3ee14757c77f340f8bbe2104e2"

    override fun adapter(): Adapter<Data> = SetupDirectDebitMutationDataAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes the input carried by this instance as the $input value.
        SetupDirectDebitMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * setupDirectDebit itself may be null, but when present its status is required.
     */
    data class Data(val setupDirectDebit: SetupDirectDebit?) : Mutation.Data

    data class SetupDirectDebit(
        val status: DirectDebitStatusKey,
    )

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(SetupDirectDebitMutationSelections.root).build()

    companion object MutationDocument {
        /**
         * The backslash escapes Kotlin's template syntax so the literal $input reaches the server,
         * declared non-null to match the non-null input property.
         */
        fun document() =
            "mutation SetupDirectDebitMutation(\$input: SetupDirectDebitInput!) { setupDirectDebit(input: \$input) { status } }"
    }
}
