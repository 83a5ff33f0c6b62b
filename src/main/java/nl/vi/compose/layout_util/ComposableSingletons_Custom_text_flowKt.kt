/*
 * Holds two stored composable lambdas whose bodies draw nothing. When the caller reports no
 * changed inputs and the composer is skipping, each skips its group. Otherwise it only emits a
 * start and end trace event while a trace is running.
 */
package nl.vi.compose.layout_util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$Custom_text_flowKt` {
  // Empty composable content used by the text flow layout
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1177898179,
    false
  ) { composer: Composer, changed: Int ->
    if (changed and 0xb == 2 && composer.skipping) {
      // Skipping keeps the earlier result of this group, and nothing is lost because the body
      // reads no state.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // The key here equals the one given to composableLambdaInstance, so the trace entry names
        // this lambda.
        traceEventStart(
          1177898179, changed, -1,
          "nl.vi.compose.layout_util.ComposableSingletons\$Custom_text_flowKt.lambda-1.<anonymous> (custom_text_flow.kt:46)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Same shape as lambda-1 but with its own key, and its body is also empty.
   */
  @JvmField
  var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -810164829,
    false
  ) { composer: Composer, changed: Int ->
    if (changed and 0xb == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -810164829, changed, -1,
          "nl.vi.compose.layout_util.ComposableSingletons\$Custom_text_flowKt.lambda-2.<anonymous> (custom_text_flow.kt:89)"
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>
}
