/*
 * Builds the compiled field tree of the embossed-name mutation's response as Apollo selection
 * objects.
 */
package app.graphql.cardname.response

import app.graphql.UpdatedCardType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.notNull

/** The selections of updateCardEmbossedName(input: $input) { id name }. */
object UpdateCardEmbossedNameResponseFields {
    /**
     * The top field takes its input argument from the operation variable named input and is not
     * wrapped in notNull, so it may be null, while its id (a NameOptionKey enum) and name are both
     * non-null; this matches the nullable read in UpdateCardEmbossedNameMutationSelections.
     */
    fun selections(): List<CompiledSelection> = listOf(
        CompiledField.Builder("updateCardEmbossedName", UpdatedCardType.type)
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(
                listOf(
                    CompiledField.Builder("id", EnumType("NameOptionKey").notNull()).build(),
                    CompiledField.Builder("name", CompiledStringType.notNull()).build(),
                )
            )
            .build()
    )
}
