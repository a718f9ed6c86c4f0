/*
 * Keeps a private fixed list of three named specs, each pairing a name with an id and a zero-based
 * position, beside a static resolve that uses no state.
 */
package app.reflect.args;

import java.lang.reflect.AnnotatedElement;
import java.util.Arrays;
import java.util.List;

public abstract class ArgumentSpecs {
    /**
     * Ids run 1 to 3 and positions 0 to 2, so each id is its position plus one.
     */
    private static final List specs = Arrays.asList(
        new Spec("accept", 1, 0),
        new Spec("provideArguments", 2, 1),
        new Spec("convert", 3, 2)
    );

    // Returns the given defaults unchanged; the annotated element is not inspected.
    public static Object resolve(AnnotatedElement annotatedElement, Object defaults) {
        return defaults;
    }

    private static class Spec {
        private final String name;
        private final int id;
        private final int position;

        Spec(String name, int id, int position) {
            this.name = name;
            this.id = id;
            this.position = position;
        }
    }
}
