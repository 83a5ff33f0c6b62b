/*
 * Declares the getValue operator that lets an implementation back a val through by.
 */
package nl.vi.shared.module.delegate_type

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in R, out T> {

    operator fun getValue(thisRef: R, property: KProperty<*>): T
}
