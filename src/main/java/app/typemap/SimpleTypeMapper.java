package app.typemap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.J0_2;

// Function adapter that forwards its argument to TypeMapping.mapSimpleType.
class SimpleTypeMapper implements Function1 {
    /**
     * Shared instance; the adapter holds no state, so one object serves every caller.
     */
    public static final SimpleTypeMapper instance = new SimpleTypeMapper();

    public SimpleTypeMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        // The cast throws ClassCastException for any argument that is not a J0_2.
        return TypeMapping.mapSimpleType((J0_2) t);
    }
}
