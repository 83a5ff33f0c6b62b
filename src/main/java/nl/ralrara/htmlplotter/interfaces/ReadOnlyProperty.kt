/*
 * Its operator getValue lets implementations back a delegated val.
 */
package nl.ralrara.htmlplotter.interfaces

import kotlin.reflect.KProperty

interface ReadOnlyProperty<R, T> {
    operator fun getValue(thisRef: R, property: KProperty<*>): T
}
