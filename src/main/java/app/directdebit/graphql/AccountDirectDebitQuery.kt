/*
 * Defines an Apollo GraphQL query with no variables that fetches the account's org, logo, boost
 * amount, own-brand flag and holder names. The response is parsed by the Data adapter into the
 * nested Data, Account, ProductDetails and AccountHolder classes, and rootField supplies the
 * compiled selections for that same shape. id() returns a fixed hash string for the operation.
 */
package app.directdebit.graphql

import adapter.AccountDirectDebitQueryDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import selections.AccountDirectDebitQuerySelections

class AccountDirectDebitQuery : Query<AccountDirectDebitQuery.Data> {
    override fun document(): String = QueryDocument.document()

    override fun name(): String = "AccountDirectDebitQuery"

    override fun id(): String = "1ed286f718475dad4753650a537bb20925944c6bc9ccae043a2415cb9cfe343a"

    override fun adapter(): Adapter<Data> = AccountDirectDebitQueryDataAdapter.obj()

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(val account: Account) : Query.Data

    /**
     * Only account is required; every field inside it is nullable, so callers must handle null for
     * each.
     */
    data class Account(
        val org: String?,
        val logo: String?,
        val boostAmount: Double?,
        val productDetails: ProductDetails?,
        val accountHolder: AccountHolder?,
    )

    data class ProductDetails(
        val isOwnBrand: Boolean?,
    )

    data class AccountHolder(
        val fullName: String?,
        val firstName: String?,
    )

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(AccountDirectDebitQuerySelections.root).build()

    /**
     * The query holds no state, so every instance is equal to every other and they all share one
     * hash code.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == AccountDirectDebitQuery::class.java

    override fun hashCode(): Int = AccountDirectDebitQuery::class.hashCode()

    companion object QueryDocument {
        // The selected fields mirror the properties of Account, ProductDetails and AccountHolder
        // one for one.
        fun document() =
            "query AccountDirectDebitQuery { account { org logo boostAmount productDetails { isOwnBrand } accountHolder { fullName firstName } } }"
    }
}
