/*
 * Builds activity PendingIntents, one helper adding immutability and one mutability, each
 * combining the caller's flag with the platform flag through a bitwise or.
 */
package nl.vi.shared.module.pending_intent

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntentCreator {
    fun createImmutablePendingIntent(
        context: Context,
        requestCode: Int = 0,
        intent: Intent,
        flag: Int = 0
    ): PendingIntent {
        // From API 31 (S) on, FLAG_IMMUTABLE is or-ed onto the caller's flag; on older versions
        // the caller's flag is passed through unchanged.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or flag else flag
        )
    }

    fun createMutablePendingIntent(
        context: Context,
        requestCode: Int = 0,
        intent: Intent,
        flag: Int = 0
    ): PendingIntent {
        // Same version gate as above, using FLAG_MUTABLE instead.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or flag else flag
        )
    }
}
