/*
 * Holds a Gson-read "cells" string list; cells returns an empty list when Gson leaves it null.
 */
package nl.vi.feature.articleDetail._native.ui.components.table.data

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class Cell(
	@SerializedName("cells") private val _cells: List<String>? = emptyList()
) : BaseResource(){
	val cells: List<String>
		get() = this._cells ?: emptyList()
}
