/*
 * Carries one notification's id, texts, type, deeplink, channel and an optional collapse key that
 * defaults to null; @Parcelize generates the Parcelable code so instances can travel in a Bundle
 * or Intent.
 */
package nl.vi.core.notification.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationData(val notificationID: Int,
                            val title: String,
                            val message: String,
                            val type: String,
                            val deeplink: String,
                            val collapseKey: String? = null,
                            val notificationChannel: String) : Parcelable
