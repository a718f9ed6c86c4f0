/*
 * Annotation kept at run time that carries one Class, readable through reflection.
 */
package reflect.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {
    public Class value();
}
