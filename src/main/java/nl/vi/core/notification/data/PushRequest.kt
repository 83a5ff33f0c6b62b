/*
 * Pairs an action string with a mutable map of its request parameters.
 */
package nl.vi.core.notification.data

data class PushRequest(val action: String, val data: HashMap<String, Any>)
