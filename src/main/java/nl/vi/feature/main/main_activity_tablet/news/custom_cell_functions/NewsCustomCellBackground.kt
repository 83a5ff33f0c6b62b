/*
 * String keys that getNewsGridBackgroundColor matches unqualified against a grid item's
 * backgroundColor.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions

const val BACKGROUND_COLOR_WHITE = "white"
const val BACKGROUND_COLOR_BLUE = "blue"
const val BACKGROUND_COLOR_ORANGE = "orange"
const val BACKGROUND_COLOR_GREY = "grey"
const val BACKGROUND_COLOR_BLACK = "black"
