/*
 * A page of description text; the header can be left out when constructing.
 */
package nl.vi.feature.new_features.data

data class Page(var description: String, var header: String = "")
