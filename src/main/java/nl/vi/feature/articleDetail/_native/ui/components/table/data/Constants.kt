package nl.vi.feature.articleDetail._native.ui.components.table.data

/**
 * Max allowed character count for element item_1_3, tighter than item_1_4.
 */
const val tableViewMaxAllowedCharacterFor1_3 = 6
//max allowedCharacterNumber for element item_1_4
const val tableViewMaxAllowedCharacterFor1_4 = 9
