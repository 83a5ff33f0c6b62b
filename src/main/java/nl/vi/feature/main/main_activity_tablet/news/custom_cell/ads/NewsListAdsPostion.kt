/*
 * Ad placement indices one to five for the main news list; the grid ad block index equals
 * placement 2.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads

const val MAIN_NEWS_AD_PLACEMENT_1_INDEX = 1
const val MAIN_NEWS_AD_PLACEMENT_2_INDEX = 2
const val MAIN_NEWS_AD_PLACEMENT_3_INDEX = 3
const val MAIN_NEWS_AD_PLACEMENT_4_INDEX = 4
const val MAIN_NEWS_AD_PLACEMENT_5_INDEX = 5
const val MAIN_NEWS_GRID_AD_BLOCK_INDEX = 2
