/*
 * Provides Compose Modifier extensions used across screens: click handlers that open the
 * disclaimer link or a given URL through launchBrowser, ripple variants that differ only in their
 * color resource, rounded and bordered backgrounds, grid-cell borders and padding chosen from a
 * GridBlockItem's background color, a canvas-drawn shadow, a gesture blocker and two scroll
 * listeners. Extensions that read resources or call remember wrap their body in composed, so each
 * call site keeps its own remembered values. The functions share no state, and each one appends to
 * the receiver's chain.
 */
package nl.vi.extensions

import android.app.Activity
import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import nl.vi.R
import nl.vi.compose.custom_colors.curious_blue
import nl.vi.compose.custom_colors.gallery
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.constant.gridCellBorderWidth
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.delegates.appString.getAppString
import nl.vi.shared.repositories.NewsRepository

inline fun Modifier.articlePromoDisclaimerModifier(activity: Activity): Modifier =
  padding(start = 5.dp).clickable {
    launchBrowser(
      activity = activity,
      url = getAppString(R.string._18_disclaimer_link)
    )
  }

inline fun Modifier.matchPromoDisclaimerModifier(activity: Activity): Modifier =
  articlePromoDisclaimerModifier(activity).fillMaxWidth()

inline fun Modifier.promoBlockDisclaimerModifier(
  activity: Activity,
  interactionSource: MutableInteractionSource? = null,
  indication: Indication? = null
) = then(
  if (interactionSource == null) Modifier.clickable {
    launchBrowser(
      activity = activity,
      url = getAppString(R.string._18_disclaimer_link)
    )
  } else Modifier.clickable(
    interactionSource = interactionSource,
    indication = indication,
    onClick = {
      launchBrowser(
        activity = activity,
        url = getAppString(R.string._18_disclaimer_link)
      )
    }
  )
)

inline fun Modifier.sectionRectangle(): Modifier = border(0.5.dp, gallery)

/**
 * Background and border use the same RoundedCornerShape, so the fill is clipped to the same
 * corners the blue stroke follows.
 */
inline fun Modifier.roundedCornerWithBlueStroke(
  size: Dp,
  strokeWidth: Dp = 1.dp,
  backgroundColor: Color = White
): Modifier = background(color = backgroundColor, shape = RoundedCornerShape(size))
  .border(
    width = strokeWidth,
    color = curious_blue,
    shape = RoundedCornerShape(size)
  )

/**
 * Only a 50 dp minimum width is set; the maximum is left unbounded.
 */
inline fun Modifier.withMinWidth50Dp(): Modifier = widthIn(50.dp)

// Consumes every vertical pointer movement in the initial pass so children cannot scroll vertically
inline fun Modifier.verticalScrollDisabled(): Modifier =
  pointerInput(Unit) {
    // pointerInput(Unit) never restarts, and this loop runs until the pointer-input coroutine is
    // cancelled when the modifier leaves the composition.
    awaitPointerEventScope {
      while (true) {
        // The Initial pass reaches this parent before its children, so scrollable children see the
        // changes already consumed.
        awaitPointerEvent(pass = PointerEventPass.Initial).apply {
          // consume marks the whole change, so a diagonal move of 10 px in x and 3 px in y is
          // blocked entirely. A move with y of exactly 0 passes through.
          changes.forEach { event ->
            if (abs(event.positionChange().y) > 0) event.consume()
          }
        }
      }
    }
  }

/**
 * Per-corner overload of the uniform-radius version, for shapes such as a tab with only its top
 * corners rounded.
 */
inline fun Modifier.roundedCornerWithBlueStroke(
  topStart: Dp,
  topEnd: Dp,
  bottomEnd: Dp,
  bottomStart: Dp,
  strokeWidth: Dp = 1.dp,
  backgroundColor: Color = White
): Modifier = background(
  color = backgroundColor,
  shape = RoundedCornerShape(
    topStart = topStart,
    topEnd = topEnd,
    bottomEnd = bottomEnd,
    bottomStart = bottomStart
  )
).border(
  width = strokeWidth,
  color = curious_blue,
  shape = RoundedCornerShape(
    topStart = topStart,
    topEnd = topEnd,
    bottomEnd = bottomEnd,
    bottomStart = bottomStart
  )
)

inline fun Modifier.gridCellDivider(gridBlockItem: GridBlockItem): Modifier = composed {
  // composed is needed because colorResource can only be read during composition. Items whose
  // background is not BACKGROUND_COLOR_WHITE get a transparent border.
  border(
    width = gridCellBorderWidth,
    color = if (gridBlockItem.backgroundColor == NewsRepository.BACKGROUND_COLOR_WHITE)
      colorResource(R.color.divider_color)
    else Color.Transparent
  )
}

inline fun Modifier.gridRequiredFramePadding(
  gridBlockItem: GridBlockItem
): Modifier = padding(
  if (gridBlockItem.backgroundColor == NewsRepository.BACKGROUND_COLOR_WHITE) padding_16
  else padding_0
)

inline fun Modifier.alternativeBackground(alternate: Boolean): Modifier = composed {
  background(
    color = if (alternate) colorResource(id = R.color.white_alt) else White
  )
}

inline fun Modifier.clickableWithWhiteRipple(
  radius: Dp = Dp.Unspecified,
  noinline onClick: () -> Unit
): Modifier = composed {
  // remember gives each call site its own interaction source. With Dp.Unspecified the ripple keeps
  // its default radius, and only the color resource differs between the ripple variants below.
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(
      radius = radius,
      color = colorResource(R.color.white_pressed)
    ),
    onClick = onClick
  )
}

inline fun Modifier.clickableWithBlackRipple(
  radius: Dp = Dp.Unspecified,
  noinline onClick: () -> Unit
): Modifier = composed {
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(
      radius = radius,
      color = colorResource(R.color.black_pressed)
    ),
    onClick = onClick
  )
}

inline fun Modifier.clickableWithNoIndication(
  noinline onClick: () -> Unit
): Modifier = composed {
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    onClick = onClick
  )
}

inline fun Modifier.launchBrowserWhenClicked(
  url: String
): Modifier = composed {
  // The cast throws a ClassCastException if LocalContext is not an Activity, so this may only be
  // used where the composition's context is the Activity itself.
  val activity = LocalContext.current as Activity
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    onClick = { launchBrowser(activity, url) }
  )
}

inline fun Modifier.clickableWithBlack70Ripple(
  radius: Dp = Dp.Unspecified,
  noinline onClick: () -> Unit
): Modifier = composed {
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(
      radius = radius,
      color = colorResource(R.color.black_70)
    ),
    onClick = onClick
  )
}

inline fun Modifier.clickableWithBlueRipple(
  radius: Dp = Dp.Unspecified,
  noinline onClick: () -> Unit
): Modifier = composed {
  clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = ripple(
      radius = radius,
      color = colorResource(id = R.color.selector_blue_15)
    ),
    onClick = onClick
  )
}

/**
 *
 * Adds a shadow to an element
 *
 * @param color Color of the shadow
 * @param borderRadius The radius of the shadow corners
 * @param blurRadius Radius of the shadow blur
 * @param offsetY Y offset of the shadow from the element
 * @param offsetX X offset of the shadow from the element
 *
 */
inline fun Modifier.shadow(
  color: Color = Color.Black,
  borderRadius: Dp = 0.dp,
  blurRadius: Dp = 0.dp,
  offsetY: Dp = 0.dp,
  offsetX: Dp = 0.dp,
  spread: Dp = 0.dp,
  modifier: Modifier = Modifier
) = this.then(
  modifier.drawBehind {

    // Spread grows the rectangle on every side before drawing. With spread 4.dp at density 2,
    // offsets 0 and a 100x50 px element, the rectangle is (-8, -8) to (108, 58). The offsets shift
    // the whole rectangle.
    this.drawIntoCanvas {
      // A new Paint is built on every draw, so the mask filter and color never carry over from one
      // draw to the next.
      val paint = Paint()
      val frameworkPaint = paint.asFrameworkPaint()

      val spreadPixel = spread.toPx()
      val leftPixel = (0f - spreadPixel) + offsetX.toPx()
      val topPixel = (0f - spreadPixel) + offsetY.toPx()
      val rightPixel = (this.size.width + spreadPixel) + offsetX.toPx()
      val bottomPixel = (this.size.height + spreadPixel) + offsetY.toPx()

      // With a blur radius of zero, no mask filter is set and the rectangle is drawn with sharp
      // edges.
      if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter =
          (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
      }

      frameworkPaint.color = color.toArgb()

      // The corner radius applies to the spread rectangle, so a spread wider than the element
      // makes the rounded corners sit outside its bounds.
      it.drawRoundRect(
        left = leftPixel,
        top = topPixel,
        right = rightPixel,
        bottom = bottomPixel,
        radiusX = borderRadius.toPx(),
        radiusY = borderRadius.toPx(),
        paint = paint
      )
    }
  }
)

inline fun Modifier.onScrollListener(
  crossinline onScrollStart: () -> Unit = {},
  crossinline onScrollEnd: () -> Unit = {}
): Modifier = composed {
  // remember has no keys, so the connection and the callbacks it calls are the ones captured in
  // the first composition.
  val nestedScrollConnection = remember {
    object : NestedScrollConnection {
      /**
       * Fires only when a fling starts. A drag released without velocity still reaches onPreFling
       * with zero velocity, and the default return passes no velocity up to the parent.
       */
      override suspend fun onPreFling(available: Velocity): Velocity {
        onScrollStart()
        return super.onPreFling(available)
      }

      override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        onScrollEnd()
        return super.onPostFling(consumed, available)
      }

    }
  }
  Modifier.nestedScroll(connection = nestedScrollConnection)
}

inline fun Modifier.onScrollListener(
  scrollState: ScrollState,
  crossinline onScrollStart: () -> Unit,
  crossinline onScrollEnd: () -> Unit,
  crossinline scrollEndReached: () -> Unit
) = composed {
  val modifier = verticalScroll(scrollState)
  // The initial value is the ScrollState itself, which is not an Interaction, so the when below
  // matches no branch until the first drag interaction arrives.
  val state = scrollState.interactionSource.interactions.collectAsStateWithLifecycle(scrollState)
  // reachingBottom is forced to false while the scroll position is 0, so content that starts at
  // the top never reports the end.
  val reachingBottom by remember {
    derivedStateOf {
      if (scrollState.value != 0) scrollState.isInRangeOf90PercentOfScrolling()
      else false
    }
  }
  // The effect restarts on each new interaction. A Stop arriving 150 ms after a Start cancels the
  // pending 200 ms delay, so onScrollStart is skipped for that drag.
  LaunchedEffect(state.value) {
    when (state.value) {
      is DragInteraction.Start -> {
        delay(200.milliseconds)
        onScrollStart()
      }

      is DragInteraction.Stop -> {
        // Near the bottom, onScrollEnd is skipped on Stop and the end is reported only through
        // scrollEndReached.
        if (!reachingBottom) {
          delay(500.milliseconds)
          onScrollEnd()
        }
      }

      is DragInteraction.Cancel -> {
        onScrollEnd()
      }
    }
  }
  // The effect enters the composition each time reachingBottom turns true and leaves it when it
  // turns false, so scrollEndReached fires once for each arrival near the bottom.
  if (reachingBottom) LaunchedEffect(Unit) {
    scrollEndReached()
  }
  // The verticalScroll modifier built from scrollState is returned, so callers must not add their
  // own verticalScroll for the same state.
  modifier
}
