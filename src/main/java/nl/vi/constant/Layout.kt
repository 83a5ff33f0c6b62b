/*
 * Declares two compile-time integer span constants, with values one and two.
 */
package nl.vi.constant

const val SPAN_1 = 1
const val SPAN_2 = 2
