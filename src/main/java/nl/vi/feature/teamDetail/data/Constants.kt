/*
 * Holds the team detail animation duration, given in milliseconds as an Int.
 */
package nl.vi.feature.teamDetail.data

const val teamDetailAnimationDurationInMs = 500
