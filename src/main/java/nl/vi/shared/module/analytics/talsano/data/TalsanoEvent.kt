/*
 * Base for analytics events that carry a section and an action name.
 */
package nl.vi.shared.module.analytics.talsano.data

sealed class TalsanoEvent(
    _section: String,
    _action: String,
) : TalsanoScreenAndEvent(
    section = _section,
    action = _action
)
