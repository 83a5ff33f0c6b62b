/*
 * Answers to the age gate, where UNKNOWN covers a missing or unrecognised stored answer.
 */
package nl.vi.shared.module.ads.age_gate

enum class AgeGateSelection {
    YES,
    NO,
    UNKNOWN
}
