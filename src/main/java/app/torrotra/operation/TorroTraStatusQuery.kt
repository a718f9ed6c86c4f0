/*
 * Apollo query for the interest relief status, decoding through TorroTraAccountAdapter into
 * Response, whose account holds the status.
 */
package app.torrotra.operation

import app.graphql.types.QueryType
import app.torrotra.TorroTraAccountAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import uk.co.alviro.creditcard.graphql.interest_relief.type.TorroTraStatusState

/** The account's interest relief status: query { account { torroTraStatus } }. */
class TorroTraStatusQuery : Query<TorroTraStatusQuery.Response> {

    /**
     * account is non-null while torroTraStatus may be null, so only the status itself can be
     * missing from a decoded result.
     */
    data class Response(val account: Data) : Query.Data

    data class Data(val torroTraStatus: TorroTraStatusState?)

    override fun adapter(): Adapter<Response> = TorroTraAccountAdapter.obj()

    override fun document(): String = "query TorroTraStatusQuery { account { torroTraStatus } }"

    /**
     * A fixed id string, unlike the card queries, whose id is their name.
     */
    override fun id(): String = "3281ae492a316c1a1d42136cee4894a6c9b8baf4abbee9954106ceae796b15b6"

    override fun name(): String = "TorroTraStatusQuery"

    /**
     * The root is the shared QueryType.queryType, whereas the opt-in mutation builds its own type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.queryType).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query takes no variables.
    }
}
