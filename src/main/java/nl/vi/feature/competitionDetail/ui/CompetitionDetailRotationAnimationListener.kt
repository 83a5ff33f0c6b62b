package nl.vi.feature.competitionDetail.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

/** Updates [currentRotation] when rotation animation updates. */
@Suppress("Detekt.functionName")
private fun CompetitionDetailRotationAnimationListener(
    currentRotation: MutableFloatState,
): (Animatable<Float, AnimationVector1D>) -> Unit = { animatable ->
    currentRotation.floatValue = animatable.value
}
