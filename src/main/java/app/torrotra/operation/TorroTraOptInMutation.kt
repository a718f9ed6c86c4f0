/*
 * Pairs fixed operation text with the Data classes it decodes into; reading goes through
 * TorroTraOptInAdapter wrapped by obj().
 */
package app.torrotra.operation

import app.torrotra.TorroTraOptInAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/** Opts the account in to its interest relief offer: mutation { torroTraOptIn { optedIn } }. */
class TorroTraOptInMutation : Mutation<TorroTraOptInMutation.Data> {

    /**
     * Both levels are nullable, so a response with a null torroTraOptIn or a null optedIn still
     * decodes.
     */
    data class Data(val torroTraOptIn: TorroTraOptIn?) : Mutation.Data

    data class TorroTraOptIn(val optedIn: Boolean?)

    override fun adapter(): Adapter<Data> = TorroTraOptInAdapter.obj()

    override fun document(): String = "mutation TorroTraOptInMutation { torroTraOptIn { optedIn } }"

    /**
     * The id is a fixed string, not the operation name as in the card operations.
     */
    override fun id(): String = "f7d647667558e0ba797812d71ba525467d21dcaf15a6b51ff18418bc8c39e0da"

    override fun name(): String = "TorroTraOptInMutation"

    /**
     * Builds a fresh Mutation object type on each call rather than reusing a shared one.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder("Mutation").build()).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The mutation takes no variables.
    }
}
