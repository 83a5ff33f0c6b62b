/*
 * Reports whether a nullable paging LoadState is an Error; null gives false.
 */
package nl.vi.extensions

import androidx.paging.LoadState

fun LoadState?.hasError(): Boolean = this != null && this is LoadState.Error
