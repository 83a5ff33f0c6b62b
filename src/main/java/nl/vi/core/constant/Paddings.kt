package nl.vi.core.constant

import androidx.compose.ui.unit.dp

/**
 * Each name's number equals its dp value. The scale has gaps (no 23, 31, 34 and others), so only
 * the listed sizes exist to reference.
 */
val Padding_0 = 0.dp
val Padding_1 = 1.dp
val Padding_2 = 2.dp
val Padding_3 = 3.dp
val Padding_4 = 4.dp
val Padding_5 = 5.dp
val Padding_6 = 6.dp
val Padding_7 = 7.dp
val Padding_8 = 8.dp
val Padding_9 = 9.dp
val Padding_10 = 10.dp
val Padding_11 = 11.dp
val Padding_12 = 12.dp
val Padding_13 = 13.dp
val Padding_14 = 14.dp
val Padding_15 = 15.dp
val Padding_16 = 16.dp
val Padding_17 = 17.dp
val Padding_18 = 18.dp
val Padding_19 = 19.dp
val Padding_20 = 20.dp
val Padding_21 = 21.dp
val Padding_22 = 22.dp
val Padding_24 = 24.dp
val Padding_25 = 25.dp
val Padding_26 = 26.dp
val Padding_27 = 27.dp
val Padding_28 = 28.dp
val Padding_29 = 29.dp
val Padding_30 = 30.dp
val Padding_32 = 32.dp
val Padding_33 = 33.dp
val Padding_35 = 35.dp
val Padding_36 = 36.dp
val Padding_40 = 40.dp
val Padding_42 = 42.dp
val Padding_45 = 45.dp
val Padding_48 = 48.dp
val Padding_50 = 50.dp
val Padding_56 = 56.dp
val Padding_60 = 60.dp
val Padding_64 = 64.dp
val Padding_75 = 75.dp
val Padding_80 = 80.dp
val Padding_112 = 112.dp
