/*
 * Each call returns a new MutableIntState that starts at zero.
 */
package nl.vi.feature.main.mainV2.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private val SelectedItemIndexInitializer: () -> MutableIntState = { mutableIntStateOf(0) }
