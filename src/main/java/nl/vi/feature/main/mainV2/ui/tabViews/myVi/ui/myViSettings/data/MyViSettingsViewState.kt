/*
 * Holds the logout button and dialog visibility flags, all false by default, as a parcelable
 * screen state.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyViSettingsViewState(
    val showLogoutDialog: Boolean = false,
    val showLogoutButton: Boolean = false,
    val showLogoutErrorDialog: Boolean = false,
) : Parcelable
