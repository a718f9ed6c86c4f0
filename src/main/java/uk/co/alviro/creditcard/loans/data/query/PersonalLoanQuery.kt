/*
 * Apollo query with no variables that reads personalLoan.application's three string fields.
 * Hand-written adapters nest Data, PersonalLoan and Application, each wrapped by obj() for the
 * JSON object and nullable() for a null value, while rootField gives the same tree as compiled
 * fields. FIELDS fixes both the selected names and the slot each value lands in.
 */
package uk.co.alviro.creditcard.loans.data.query

import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.types.StringType

/**
 * The customer's personal-loan application: its id, token and the identifier analytics logs.
 */
class PersonalLoanQuery : Query<PersonalLoanQuery.Data> {

    data class Application(val id: String?, val token: String?, val applicationIdentifier: String?)

    data class PersonalLoan(val application: Application?)

    data class Data(val personalLoan: PersonalLoan?) : Query.Data

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun document(): String = QUERY

    /**
     * The id is the operation name, not one derived from the document text.
     */
    override fun id(): String = name()

    override fun name(): String = "PersonalLoanQuery"

    /**
     * Mirrors QUERY: data, then personalLoan, then application with one string field per FIELDS
     * entry.
     */
    override fun rootField(): CompiledField {
        val application = CompiledField.Builder("application", ObjectType.Builder("PersonalLoanApplication").build())
            .selections(FIELDS.map { CompiledField.Builder(it, StringType.stringType).build() })
            .build()
        val loan = CompiledField.Builder("personalLoan", ObjectType.Builder("PersonalLoan").build())
            .selections(listOf(application))
            .build()
        return CompiledField.Builder(name = "data", type = QueryType.queryType).selections(listOf(loan)).build()
    }

    /**
     * Nothing to write: the query takes no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * With no variables every instance asks the same thing, so all instances compare equal and
     * share one hash.
     */
    override fun equals(other: Any?): Boolean = other is PersonalLoanQuery

    override fun hashCode(): Int = PersonalLoanQuery::class.hashCode()

    private object ApplicationAdapter : Adapter<Application> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Application {
            // Fields absent from the reply stay null; FIELDS order must match Application's
            // parameters, so "token" lands in values[1].
            val values = arrayOfNulls<String>(FIELDS.size)
            while (true) {
                // selectName gives the name's index in FIELDS; a negative result ends the loop,
                // and the values read so far are kept.
                val index = reader.selectName(FIELDS)
                if (index < 0) break
                values[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return Application(values[0], values[1], values[2])
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Application) {
            // Writes the three values under the FIELDS names, in the same order they are read;
            // obj() supplies the object braces.
            listOf(value.id, value.token, value.applicationIdentifier).forEachIndexed { i, v ->
                writer.name(FIELDS[i])
                NullableStringAdapter.toJson(writer, customScalarAdapters, v)
            }
        }
    }

    private object PersonalLoanAdapter : Adapter<PersonalLoan> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalLoan {
            var application: Application? = null
            while (true) {
                // Only "application" is selected; any other result stops reading, leaving
                // application null if it never came.
                when (reader.selectName(listOf("application"))) {
                    0 -> application = ApplicationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PersonalLoan(application)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalLoan) {
            writer.name("application")
            ApplicationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.application)
        }
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var loan: PersonalLoan? = null
            while (true) {
                when (reader.selectName(listOf("personalLoan"))) {
                    // A null personalLoan in the reply passes through nullable() as null.
                    0 -> loan = PersonalLoanAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(loan)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("personalLoan")
            PersonalLoanAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalLoan)
        }
    }

    companion object {
        private val FIELDS = listOf("id", "token", "applicationIdentifier")
        /**
         * The document sent to the server; it must ask for the same fields that FIELDS and
         * rootField list.
         */
        const val QUERY = "query PersonalLoanQuery { personalLoan { application { id token applicationIdentifier } } }"
    }
}
