/*
 * Names the two subcomposition slots used by DynamicWidthLayout's measure policy.
 */
package nl.vi.compose.layout_util

enum class SlotsEnum { Main, Dependent }
