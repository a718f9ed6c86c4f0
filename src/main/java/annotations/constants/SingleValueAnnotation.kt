/*
 * Maps a source annotation's first argument with mapSingleArgument into a one-entry map keyed by
 * the single value name; a null mapping gives an empty map instead.
 */
package annotations.constants

import kotlin.reflect.jvm.internal.impl.storage.getValue
import resolution.ResolutionContext
import structure.SourceAnnotation

class SingleValueAnnotation(
  annotation: SourceAnnotation,
  c: ResolutionContext
) : AnnotationDescriptorBase(c, annotation, kotlin.reflect.jvm.internal.impl.builtins.n_2.a_2.L) {

  override val allValueArguments by c.storageManager().c(
    computation = {
      AnnotationArgumentMapper.mapSingleArgument(
        value = firstArgument()
      )?.let { mapOf(
        Pair(
          first = AnnotationValueNames.singleValueName(),
          second = it
        )
      ) } ?: emptyMap()
    }
  )

}
