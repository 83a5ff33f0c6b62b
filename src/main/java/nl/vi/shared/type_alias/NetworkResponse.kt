package nl.vi.shared.type_alias

/**
 * The result a network flow emits; nothing in the app reads one yet.
 */
sealed class NetworkResponse<out T>
