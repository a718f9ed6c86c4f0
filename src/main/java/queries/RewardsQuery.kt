/*
 * Fetches the rewards points summary with a hand-written Apollo query, compiled selections and
 * adapters. DataAdapter reads a summary that may be null and hands it to SummaryAdapter.
 * SummaryAdapter needs both point counts, so a summary that lacks either one throws. The query has
 * no variables, so every instance is equal, shares one id and hashes alike.
 */
package queries

import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The customer's rewards points: those available and those still pending.
 */
class RewardsQuery : Query<RewardsQuery.Data> {

    /**
     * Both counts are non-null Ints. SummaryAdapter's !! enforces this on reading.
     */
    data class Summary(val points: Int, val pendingPoints: Int)

    data class Data(val summary: Summary?) : Query.Data

    /**
     * obj() makes DataAdapter read and write the braces of the data object around its field loop.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun document(): String = QUERY

    override fun id(): String = name()

    override fun name(): String = "RewardsQuery"

    override fun rootField(): CompiledField {
        // One non-null Int type shared by both point fields.
        val int = CustomScalarType("Int", "kotlin.Int").notNull()
        val summary = CompiledField.Builder("summary", ObjectType.Builder("RewardsSummary").build())
            .selections(listOf("points", "pendingPoints").map { CompiledField.Builder(it, int).build() })
            .build()
        return CompiledField.Builder(name = "data", type = QueryType.queryType).selections(listOf(summary)).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Any two instances are equal, matching a hashCode that depends only on the class.
     */
    override fun equals(other: Any?): Boolean = other is RewardsQuery

    override fun hashCode(): Int = RewardsQuery::class.hashCode()

    private object SummaryAdapter : Adapter<Summary> {
        // The list order sets selectName's indices: 0 is points and 1 is pendingPoints, which the
        // when branches rely on.
        private val names = listOf("points", "pendingPoints")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Summary {
            var points: Int? = null
            var pendingPoints: Int? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> pendingPoints = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws if either field was missing. For example, {"points": 5} alone fails on
            // pendingPoints!!.
            return Summary(points!!, pendingPoints!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Summary) {
            writer.name("points")
            IntAdapter.toJson(writer, customScalarAdapters, value.points)
            writer.name("pendingPoints")
            IntAdapter.toJson(writer, customScalarAdapters, value.pendingPoints)
        }
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var summary: Summary? = null
            while (true) {
                when (reader.selectName(listOf("summary"))) {
                    // A JSON null summary is read as null. An object goes to SummaryAdapter inside
                    // obj().
                    0 -> summary = SummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(summary)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("summary")
            SummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.summary)
        }
    }

    companion object {
        /**
         * The field names must match rootField and both adapters.
         */
        const val QUERY = "query RewardsQuery { summary { points pendingPoints } }"
    }
}
