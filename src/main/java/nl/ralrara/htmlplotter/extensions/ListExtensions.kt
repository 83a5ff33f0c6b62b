/*
 * Merges the maps in list order into one HashMap, so later duplicate keys win.
 */
package nl.ralrara.htmlplotter.extensions

fun List<Map<String, String>>.flatten(): Map<String, String> {
    val resultMap = HashMap<String, String>()
    this.forEach { map ->
        resultMap.putAll(map)
    }
    return resultMap
}
