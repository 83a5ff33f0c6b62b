/*
 * Its operator getValue and setValue let implementations back a delegated var.
 */
package nl.ralrara.htmlplotter.interfaces

import kotlin.reflect.KProperty

interface ReadWriteProperty<R, T> {
    operator fun getValue(thisRef: R, property: KProperty<*>): T
    operator fun setValue(thisRef: R, property: KProperty<*>, value: T)
}
