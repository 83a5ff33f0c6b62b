/*
 * Holds the state of a more-menu screen as an immutable value that can be written to and rebuilt
 * from an Android Parcel. Values pass through writeToParcel and then through
 * CREATOR.createFromParcel, so both must handle the fields in exactly the same order. Booleans are
 * stored as 1 or 0 ints, and the menu list is stored with its length first.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.menu.MenuGroup

/**
 * The defaults give a screen that is loading, shows no error or dialog, and has an empty menu
 * list.
 */
data class MoreMenuState(
    val error: Boolean = false,
    val serverUnavailableError: Boolean = false,
    val isLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val showWritePermissionDialog: Boolean = false,
    val googleConsentErrorCode: Int = -1,
    val googleConsentErrorMessage: String = "",
    val showGoogleConsentErrorDialog: Boolean = false,
    val writePermissionAsked: Boolean = false,
    val lastKnownLoginState: Boolean = false,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val menuList: List<MenuGroup> = listOf(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (error) 1 else 0)
        out.writeInt(if (serverUnavailableError) 1 else 0)
        out.writeInt(if (isLoading) 1 else 0)
        out.writeInt(if (showLoadingView) 1 else 0)
        out.writeInt(if (showWritePermissionDialog) 1 else 0)
        out.writeInt(googleConsentErrorCode)
        // The property type is non-null, so a string is always written, and the reader's !!
        // depends on that.
        out.writeString(googleConsentErrorMessage)
        out.writeInt(if (showGoogleConsentErrorDialog) 1 else 0)
        out.writeInt(if (writePermissionAsked) 1 else 0)
        out.writeInt(if (lastKnownLoginState) 1 else 0)
        out.writeInt(firstVisibleIndex)
        out.writeInt(firstVisibleOffset)
        // The size goes first so the reader knows how many groups follow; for example, two groups
        // are written as 2 and then two serialized objects.
        out.writeInt(menuList.size)
        menuList.forEach { menuGroup ->
            out.writeSerializable(menuGroup)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoreMenuState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MoreMenuState {
                // Each read must match the position of its write, or every later field gets the
                // wrong value.
                return MoreMenuState(
                    error = parcel.readInt() != 0,
                    serverUnavailableError = parcel.readInt() != 0,
                    isLoading = parcel.readInt() != 0,
                    showLoadingView = parcel.readInt() != 0,
                    showWritePermissionDialog = parcel.readInt() != 0,
                    googleConsentErrorCode = parcel.readInt(),
                    googleConsentErrorMessage = parcel.readString()!!,
                    showGoogleConsentErrorDialog = parcel.readInt() != 0,
                    writePermissionAsked = parcel.readInt() != 0,
                    lastKnownLoginState = parcel.readInt() != 0,
                    firstVisibleIndex = parcel.readInt(),
                    firstVisibleOffset = parcel.readInt(),
                    menuList = List(parcel.readInt()) {
                        // List(n) calls readSerializable n times in order, and the result is cast
                        // to List<MenuGroup> without a check.
                        parcel.readSerializable()
                    } as List<MenuGroup>,
                )
            }

            // Parcelable.Creator needs this to make typed arrays, which start out filled with
            // nulls.
            override fun newArray(size: Int): Array<MoreMenuState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
