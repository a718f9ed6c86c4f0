/*
 * Maps the first argument of a source annotation into a one-entry map keyed by the array value
 * name: array elements are mapped as a list, and a single value is first wrapped in a one-element
 * list.
 */
package annotations.constants

import kotlin.reflect.jvm.internal.impl.storage.getValue
import resolution.ResolutionContext
import structure.ArrayAnnotationArgument
import structure.SingleAnnotationArgument
import structure.SourceAnnotation

class ArrayValueAnnotation(
  annotation: SourceAnnotation,
  c: ResolutionContext
) : AnnotationDescriptorBase(c, annotation, kotlin.reflect.jvm.internal.impl.builtins.n_2.a_2.H) {

  /**
   * A null argument or any other kind of argument takes the else branch, so the map ends up empty.
   */
  override val allValueArguments by c.storageManager().c(
    computation = {
      when (
        val value = firstArgument()
        ) {
        is ArrayAnnotationArgument -> AnnotationArgumentMapper.mapArgumentList(
          value = value.elements()
        )
        is SingleAnnotationArgument -> AnnotationArgumentMapper.mapArgumentList(
          value = listOf(firstArgument())
        )
        else -> null
      }?.let { mapOf(
        Pair(
          first = AnnotationValueNames.arrayValueName(),
          second = it
        )
      ) } ?: emptyMap()
    }
  )

}
