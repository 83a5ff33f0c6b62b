/*
 * Pairs an integer request type with a map of string event values.
 */
package nl.vi.core.notification.data

data class PushTask(val requestType: Int, val events: HashMap<String, String>)
