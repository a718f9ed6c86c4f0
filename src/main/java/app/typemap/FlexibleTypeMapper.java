/*
 * Lets mapFlexibleType be passed wherever a Kotlin Function1 is expected; it holds no state.
 */
package app.typemap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.J0_2;

// Function adapter that forwards its argument to TypeMapping.mapFlexibleType.
class FlexibleTypeMapper implements Function1 {
    public static final FlexibleTypeMapper instance = new FlexibleTypeMapper();

    public FlexibleTypeMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        // The cast throws ClassCastException when the argument is not a J0_2.
        return TypeMapping.mapFlexibleType((J0_2) t);
    }
}
