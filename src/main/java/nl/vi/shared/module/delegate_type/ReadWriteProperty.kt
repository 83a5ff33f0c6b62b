/*
 * Lets an implementation back a var through by; T is invariant because it is both read and
 * written.
 */
package nl.vi.shared.module.delegate_type

import kotlin.reflect.KProperty

interface ReadWriteProperty<in R, T> {

    operator fun getValue(thisRef: R, property: KProperty<*>): T

    operator fun setValue(thisRef: R, property: KProperty<*>, value: T)
}
