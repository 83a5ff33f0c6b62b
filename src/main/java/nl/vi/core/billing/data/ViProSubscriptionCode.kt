/*
 * Defines string codes for one-month, three-month and one-year Vi Pro subscriptions.
 */
package nl.vi.core.billing.data

const val VI_PRO_ONE_MONTH = "vi_pro_1m"
const val VI_PRO_THREE_MONTH = "vi_pro_3m"
const val VI_PRO_ONE_YEAR = "vi_pro_1y"
