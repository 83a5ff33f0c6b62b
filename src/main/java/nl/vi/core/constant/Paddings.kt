/*
 * Top-level Dp constants forming a fixed spacing scale, each named padding_N for a value of N dp.
 */
package nl.vi.core.constant

import androidx.compose.ui.unit.dp

/**
 * A zero value, so callers can pass padding explicitly while adding no space.
 */
val padding_0 = 0.dp
val padding_1 = 1.dp
val padding_2 = 2.dp
val padding_3 = 3.dp
val padding_4 = 4.dp
val padding_5 = 5.dp
val padding_6 = 6.dp
val padding_7 = 7.dp
val padding_8 = 8.dp
val padding_9 = 9.dp
val padding_10 = 10.dp
val padding_11 = 11.dp
val padding_12 = 12.dp
val padding_13 = 13.dp
val padding_14 = 14.dp
val padding_15 = 15.dp
val padding_16 = 16.dp
val padding_17 = 17.dp
val padding_18 = 18.dp
val padding_19 = 19.dp
val padding_20 = 20.dp
val padding_21 = 21.dp
val padding_22 = 22.dp
/**
 * From here the steps skip values, so no padding_23 exists; keep each name matching its dp value
 * when adding one.
 */
val padding_24 = 24.dp
val padding_25 = 25.dp
val padding_26 = 26.dp
val padding_27 = 27.dp
val padding_28 = 28.dp
val padding_29 = 29.dp
val padding_30 = 30.dp
val padding_32 = 32.dp
val padding_33 = 33.dp
val padding_35 = 35.dp
val padding_36 = 36.dp
val padding_40 = 40.dp
val padding_42 = 42.dp
val padding_45 = 45.dp
val padding_48 = 48.dp
val padding_50 = 50.dp
val padding_56 = 56.dp
val padding_60 = 60.dp
val padding_64 = 64.dp
val padding_75 = 75.dp
val padding_80 = 80.dp
val padding_112 = 112.dp
