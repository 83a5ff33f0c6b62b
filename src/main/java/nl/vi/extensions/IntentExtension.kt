/*
 * Marks an intent to start in a new task, replacing any flags it already carried.
 */
package nl.vi.extensions

import android.content.Intent

fun Intent.asNewTask(): Intent {
    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return this
}
