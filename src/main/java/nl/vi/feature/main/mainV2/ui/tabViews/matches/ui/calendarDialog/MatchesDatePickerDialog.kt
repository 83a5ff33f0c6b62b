/*
 * Shows a full-screen date picker in a Material3 dialog and reports the picker's chosen timestamp
 * to the caller, or null when the dialog is dismissed or the picker gives null. A non-null pick is
 * passed on after a short delay on the main thread, while null is passed on at once. A second
 * composable opens the dialog from a button, shows the result in a toast and closes the dialog in
 * the callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.calendarDialog

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate
import java.time.LocalTime
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.ralrara.datePicker.data.rememberPXRDatePickerState
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.ui.PxrDatePicker
import nl.vi.extensions.asEpochSecond
import nl.vi.extensions.toMilliSeconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchesDatePickerDialog(
    initialSelectedDateMillis: LocalDate,
    onDateSelectionChange: (Long?) -> Unit,
) {
    // The start selection joins the given date with the current time of day, turns it into epoch
    // seconds, then into milliseconds.
    val state = rememberPXRDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis
            .asEpochSecond(LocalTime.now())
            .toMilliSeconds(),
        displayMonthsInPastAndFuture = 12,
    )
    val scope = rememberCoroutineScope()
    // The confirm button is empty, so a choice arrives only through the picker callback, and a
    // dismiss also sends null; callers must treat null as closing with no date.
    DatePickerDialog(
        shape = RectangleShape,
        onDismissRequest = { onDateSelectionChange(null) },
        confirmButton = { },
        colors = DatePickerDefaults.colors().copy(
            Color.White
        ),
        content = {
            PxrDatePicker(
                state = state,
                colors = PxrDatePickerColors(),
                onDateSelectionChange = { timestamp ->
                    if (timestamp != null) {
                        // The coroutine only waits 100 ms and then switches to the main thread to
                        // call back. It belongs to this composition's scope, so if the dialog
                        // leaves composition before the wait ends, the callback is never made.
                        scope.launch(Dispatchers.IO) {
                            delay(100.milliseconds)
                            withContext(Dispatchers.Main) {
                                onDateSelectionChange.invoke(timestamp)
                            }
                        }
                    } else {
                        onDateSelectionChange.invoke(null)
                    }
                }
            )
        },
    )

}


@Composable
fun TestMatchDatePicker() {
    // The callback sets this to false for a date and for null alike, so every outcome closes the
    // dialog.
    var showDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = { showDialog = true },
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text("Pick a date")
        }

        if (showDialog) {
            MatchesDatePickerDialog(
                initialSelectedDateMillis = LocalDate.now(),
                onDateSelectionChange = { timestamp ->
                    // Handle the selected timestamp here
                    Toast
                        .makeText(context, "Timestamp: $timestamp", Toast.LENGTH_SHORT)
                        .show()
                    showDialog = false
                }
            )
        }
    }
}
