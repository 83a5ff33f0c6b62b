/*
 * Holds a task outcome as a success flag and an optional exception that defaults to null.
 */
package nl.vi.shared.viewmodels.personalisation

data class PersonalisationTaskResponse(val succeed: Boolean,
                                       val exception: Exception?=null
                                       )
