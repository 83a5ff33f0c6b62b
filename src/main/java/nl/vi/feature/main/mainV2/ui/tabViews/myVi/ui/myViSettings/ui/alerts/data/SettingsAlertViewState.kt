/*
 * Holds the alerts settings screen state as flags, optional error dialog data and a list of switch
 * items, all defaulting to an empty, idle state. writeToParcel and the Parcel constructor must
 * agree on field order: four flags, a presence marker with inline dialog data, then a count and
 * the items.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data

import android.os.Parcel
import android.os.Parcelable

data class SettingsAlertViewState(
    val showLoadingView: Boolean = false,
    val isLoading: Boolean = false,
    val showPermanentDeclinePermissionDialog: Boolean = false,
    val showBettingSwitchErrorDialog: Boolean = false,
    val bettingErrorDialogData: BettingErrorDialogData? = null,
    val itemList: List<SettingsSwitchItem> = emptyList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SettingsAlertViewState> {
        override fun createFromParcel(parcel: Parcel): SettingsAlertViewState {
            return SettingsAlertViewState(parcel)
        }

        override fun newArray(size: Int): Array<SettingsAlertViewState?> {
            return arrayOfNulls(size)
        }
    }

    // Items are read as written, without dropping null entries
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BettingErrorDialogData.createFromParcel(parcel),
        mutableListOf<SettingsSwitchItem?>().also { list ->
            repeat(parcel.readInt()) {
                list.add(parcel.readParcelable(SettingsAlertViewState::class.java.classLoader))
            }
        } as List<SettingsSwitchItem>
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the constructor maps any non-zero int back to true.
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showPermanentDeclinePermissionDialog) 1 else 0)
        parcel.writeInt(if (showBettingSwitchErrorDialog) 1 else 0)
        if (bettingErrorDialogData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written inline without a class header, so the constructor reads it with
            // BettingErrorDialogData.createFromParcel rather than readParcelable.
            bettingErrorDialogData.writeToParcel(parcel, flags)
        }
        // The count comes first so the constructor's repeat knows how many items follow; two items
        // write 2, then two parcelables.
        parcel.writeInt(itemList.size)
        itemList.forEach { parcel.writeParcelable(it, flags) }
    }
}
