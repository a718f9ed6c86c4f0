/*
 * Fetches a chat sign-in code through Apollo's runtime API with a hand-written query, compiled
 * selections and JSON adapters. The query takes no variables, so every instance is equal, has the
 * same id and hashes alike. DataAdapter reads chatAuthCode, which may be null, and hands the
 * object to ChatAuthCodeAdapter. That adapter requires a code and fails if the reply omits it.
 * toJson writes the same field names, so a cached value can be read back.
 */
package queries

import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * A one-time code that signs the customer in to chat.
 */
class ChatAuthCodeQuery : Query<ChatAuthCodeQuery.Data> {

    /**
     * code is non-null. A reply that holds a chatAuthCode without a code throws on reading.
     */
    data class ChatAuthCode(val code: String)

    /**
     * chatAuthCode is null when the reply's field is null or absent.
     */
    data class Data(val chatAuthCode: ChatAuthCode?) : Query.Data

    /**
     * obj() wraps DataAdapter so that it reads and writes the enclosing JSON object's braces
     * around the field loop.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun document(): String = QUERY

    /**
     * The id is the fixed name, so it is the same for every instance.
     */
    override fun id(): String = name()

    override fun name(): String = "ChatAuthCodeQuery"

    override fun rootField(): CompiledField {
        // Declared as a non-null String, which matches the code!! in ChatAuthCodeAdapter.
        val code = CompiledField.Builder("code", CustomScalarType("String", "kotlin.String").notNull()).build()
        val chatAuthCode = CompiledField.Builder("chatAuthCode", ObjectType.Builder("ChatAuthCode").build())
            .selections(listOf(code)).build()
        return CompiledField.Builder(name = "data", type = QueryType.queryType).selections(listOf(chatAuthCode)).build()
    }

    /**
     * Writes nothing, because the query has no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Any two instances are equal. This matches hashCode, which depends only on the class.
     */
    override fun equals(other: Any?): Boolean = other is ChatAuthCodeQuery

    override fun hashCode(): Int = ChatAuthCodeQuery::class.hashCode()

    private object ChatAuthCodeAdapter : Adapter<ChatAuthCode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatAuthCode {
            var code: String? = null
            // Reads fields until selectName matches none of the names, then breaks out of the
            // loop.
            while (true) {
                when (reader.selectName(listOf("code"))) {
                    0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws a NullPointerException when the loop never met a code field.
            return ChatAuthCode(code!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatAuthCode) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var chatAuthCode: ChatAuthCode? = null
            while (true) {
                when (reader.selectName(listOf("chatAuthCode"))) {
                    // nullable() lets a JSON null come through as a null chatAuthCode. obj()
                    // handles the nested object's braces.
                    0 -> chatAuthCode = ChatAuthCodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(chatAuthCode)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("chatAuthCode")
            ChatAuthCodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatAuthCode)
        }
    }

    companion object {
        /**
         * The query text sent to the server. The field names must match rootField and the
         * adapters.
         */
        const val QUERY = "query ChatAuthCodeQuery { chatAuthCode { code } }"
    }
}
