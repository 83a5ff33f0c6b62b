/*
 * Annotation placed on types that carries database settings as values, with name defaulting to
 * appDb and version to 1.
 */
package nl.fenralix.datalayerlib.database.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DbName {

    boolean persistent() default true;

    String name() default "appDb";

    String authority() default "";

    String packagePrefix() default "";

    int version() default 1;
}
