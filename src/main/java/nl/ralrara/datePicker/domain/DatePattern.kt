/*
 * Pattern strings for Dateformatter, where Y is swapped for a yyyy year pattern.
 */
package nl.ralrara.datePicker.domain

const val Y = "Y"
const val MMMM = "MMMM"
const val EEEE = "EEEE"
