/*
 * Three month positions relative to the current one.
 */
package nl.vi.enums

enum class Month {
    PREVIOUS,
    CURRENT,
    NEXT
}
