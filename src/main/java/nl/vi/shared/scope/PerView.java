/*
 * Declares a javax.inject scope annotation, retained at runtime so the injection framework can
 * read it.
 */
package nl.vi.shared.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerView {
}
