/*
 * Member-less marker annotation; default CLASS retention hides it from runtime reflection.
 */
package nl.vi.shared.network.annotation;

public @interface KeyCloak {
}
