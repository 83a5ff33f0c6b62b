/*
 * Groups the resolved colour ints and the placeholder drawable id that each DisplayMode constant
 * carries.
 */
package nl.vi.shared.wrapper.betting.match

data class ViewConfiguration (
    val textColor: Int,
    val backgroundColor: Int,
    val team_icon_placeholder: Int,
    val match_played_dash_color: Int,
    val betting_divider_color: Int,
)
