/*
 * Runtime annotation on a class that holds a Gson FieldNamingPolicy, so reflection can read it
 * from the annotated model class.
 */
package nl.fenralix.datalayerlib.json.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FieldNamingPolicy {
    com.google.gson.FieldNamingPolicy value();
}
