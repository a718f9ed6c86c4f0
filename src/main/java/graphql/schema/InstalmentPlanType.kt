/*
 * Holds the InstalmentPlan object type descriptor, built from its name only.
 */
package graphql.schema

import com.apollographql.apollo3.api.ObjectType

abstract class InstalmentPlanType {

  companion object {
    val type = ObjectType.Builder(
            name = "InstalmentPlan"
    ).build()

  }

}
