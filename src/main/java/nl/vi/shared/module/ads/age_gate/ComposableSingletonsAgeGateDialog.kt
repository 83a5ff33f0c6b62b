/*
 * Holds one reusable composable lambda that renders the "Open Dialog" text inside a button row.
 */
package nl.vi.shared.module.ads.age_gate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$Age_gate_dialogKt` {

    // Content of the "Open Dialog" button
    internal val openDialogButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Open Dialog")
    }
}
