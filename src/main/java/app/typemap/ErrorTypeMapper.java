package app.typemap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.J0_2;

// Function adapter that forwards its argument to TypeMapping.mapErrorType.
class ErrorTypeMapper implements Function1 {
    /**
     * Single shared instance; the adapter has no fields, so any caller can reuse it.
     */
    public static final ErrorTypeMapper instance = new ErrorTypeMapper();

    public ErrorTypeMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object t) {
        return TypeMapping.mapErrorType((J0_2) t);
    }
}
