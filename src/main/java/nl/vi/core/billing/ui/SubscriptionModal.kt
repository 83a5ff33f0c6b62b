/*
 * Shows a bottom sheet that either displays the user's current subscription or lets them pick a
 * plan, start a purchase, or re-sync their subscription status. SubscriptionModal hosts the sheet
 * and wraps the list's event callback so that every event first closes the sheet, then dismisses
 * it, then is passed on. SubscriptionListView chooses its content from the activeSubscription
 * state. It keeps local state for the chosen plan and for a blocking loading dialog. Sync goes
 * through inAppSubscriptionManager.loadActiveSubscription, whose callback hides the dialog and
 * reports errors.
 */
package nl.vi.core.billing.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.billing.domain.InAppSubscriptionManager
import nl.vi.compose.custom_views.ViLoadingView
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_25
import nl.vi.core.constant.padding_40
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_20
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_27
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16

/**
 * Opting in is required because ModalBottomSheet and SheetState are experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionModal(
	activeSubscription: State<Pair<Purchase, ViSubscription>?>,
	onDismissModalBottomSheet: () -> Unit,
	onViEventClick: (OnViEventClick) -> Unit
) {
	val coroutineScope = rememberCoroutineScope()
	// With skipPartiallyExpanded set to true, the sheet opens straight to its expanded state
	// instead of stopping at half height. The height is capped by fillMaxHeight(0.9f) below.
	val subscriptionModalBottomSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	
	Box(
		modifier = Modifier.fillMaxSize(),
	) {
		// onDismissRequest covers swipe-down and scrim taps. The empty top WindowInsets stops the
		// sheet from adding status-bar padding above its content.
		ModalBottomSheet(
			onDismissRequest = onDismissModalBottomSheet,
			modifier = Modifier
				.fillMaxHeight(0.9f)
				.padding(bottom = 56.dp),
			sheetState = subscriptionModalBottomSheetState,
			scrimColor = colorResource(id = R.color.black_70),
			contentWindowInsets = { WindowInsets(top = 0.dp) },
		) {
			SubscriptionListView(
				activeSubscription = activeSubscription,
			) {
				// hide() suspends until the sheet's hide animation finishes. Because of that, the
				// dismiss callback and the forwarded event run only after the sheet is visually
				// closed, plus a 100 ms pause. Calling onDismissModalBottomSheet first would skip
				// the closing animation.
				coroutineScope.launch {
					subscriptionModalBottomSheetState.hide()
					delay(100.milliseconds)
					onDismissModalBottomSheet()
					onViEventClick(it)
				}
			}
		}
	}
}

@Composable
private fun SubscriptionListView(
	activeSubscription: State<Pair<Purchase, ViSubscription>?>,
	onViEventClick: (OnViEventClick) -> Unit = {}
) {
	// A null value means no plan is chosen. This one value drives the main button's label, its
	// opacity, and whether its click does anything.
	val selectedSubscription = remember { mutableStateOf<ViSubscription?>(null) }
	val coroutineScope = rememberCoroutineScope()
	// When true, the non-dismissable loading dialog at the bottom of this composable is shown.
	val subscriptionSyncDialog = remember { mutableStateOf(false) }
	val context = LocalContext.current
	
	Box(
		modifier = Modifier
			.fillMaxSize()
			.navigationBarsPadding()
			.padding(horizontal = padding_16)
			.padding(top = padding_16),
	) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(padding_16)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.spacedBy(35.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Column(
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// Reading the State here makes the screen recompose into the active-subscription
				// view as soon as the caller publishes a purchase. Until then, the plan picker is
				// shown.
				if (activeSubscription.value != null) {
					Text(
						text = stringResource(id = R.string.enjoy_vi_pro_account),
						modifier = Modifier.padding(bottom = padding_40),
						textAlign = TextAlign.Center,
						style = openSansBold_20.copy(color = colorResource(id = R.color.black_alt)),
					)
					
					ActiveSubscriptionItem(activeSubscription.value!!, onViEventClick)
				} else {
					Text(
						text = stringResource(id = R.string.become_a_member_of_vi_pro_now_1),
						textAlign = TextAlign.Center,
						style = openSansBold_27.copy(color = colorResource(id = R.color.black_alt)),
					)
					Text(
						text = stringResource(id = R.string.become_a_member_of_vi_pro_now_2),
						modifier = Modifier.padding(bottom = padding_10),
						textAlign = TextAlign.Center,
						style = openSansBold_27.copy(color = colorResource(id = R.color.black_alt)),
					)
					Text(
						text = stringResource(id = R.string.choose_your_subscription),
						modifier = Modifier.padding(bottom = padding_40),
						textAlign = TextAlign.Center,
						style = openSansRegular_16.copy(color = colorResource(id = R.color.black_alt)),
					)
					
					// The plans come from InAppSubscriptionManager.subscriptionsDisplayItems.
					// Tapping one stores it in selectedSubscription, which is also passed to the
					// list.
					val subscriptions = InAppSubscriptionManager.subscriptionsDisplayItems
					SubscriptionPlansList(subscriptions, selectedSubscription) {
						selectedSubscription.value = it
					}
					
					Column(
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = padding_16),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start,
					) {
						// The button stays clickable without a selection but is only a prompt. For
						// example, with no plan chosen it shows choose_your_subscription at alpha
						// 0.2f, and its click falls through the null check. After a plan is chosen
						// it shows become_vi_pro_member_now at alpha 1f.
						BlueButton(
							title = stringResource(
								id = if (selectedSubscription.value != null) R.string.become_vi_pro_member_now
								else R.string.choose_your_subscription,
							),
							paddingTop = padding_25, paddingBottom = padding_25,
							buttonColorAlpha = if (selectedSubscription.value != null) 1f else 0.2f,
							buttonHeight = 50.dp,
							textStyle = openSansBold_16.copy(color = Color.White),
							textTopPadding = padding_12,
						) {
							if (selectedSubscription.value != null) {
								// The purchase is started by sending the chosen plan's productID
								// upward as an event. Inside SubscriptionModal, this goes through
								// the hide-then-dismiss wrapper before the caller receives it.
								onViEventClick(OnViEventClick.LaunchSubscriptionPurchaseFlow(selectedSubscription.value!!.productID))
							}
						}
						
						// The dialog flag is set before the reload is requested, so the loading
						// dialog covers the whole wait for the callback.
						TextButton(
							modifier = Modifier
								.height(50.dp),
							onClick = {
								subscriptionSyncDialog.value = true
								
								inAppSubscriptionManager.loadActiveSubscription { responseCode ->
									// Keep the sync dialog visible briefly before closing it
									coroutineScope.launch {
										// The two seconds are counted from when the callback
										// fires, not from the tap. The dialog is cleared the same
										// way on success and on error.
										delay(2.seconds)
										subscriptionSyncDialog.value = false
									}
									// A non-null responseCode is treated as failure: its numeric
									// responseCode is logged and a generic toast is shown. A null
									// value counts as success and shows nothing.
									if (responseCode != null) {
										appLogger.log("[SubscriptionListView] - Error: ${responseCode.responseCode}")
										Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
									}
								}
							},
						) {
							Text(
								text = stringResource(id = R.string.synchronize_vi_pro),
								style = openSansBold_16.copy(color = colorResource(id = R.color.black_alt)),
							)
						}
					}
				}
			}
			
			// Benefits and the disclaimer are rendered below either branch, so they appear whether
			// or not a subscription is active.
			SubscriptionBenefits()
			
			SubscriptionDisclaimer()
			
			Spacer(modifier = Modifier.height(8.dp))
		}
		
		// Back presses, outside taps and the empty onDismissRequest all leave the dialog open. The
		// only code shown that closes it is the sync callback setting subscriptionSyncDialog to
		// false.
		if (subscriptionSyncDialog.value) {
			AlertDialog(
				onDismissRequest = { },
				confirmButton = {},
				text = {
					ViLoadingView(modifier = Modifier)
				},
				properties = DialogProperties(
					dismissOnBackPress = false,
					dismissOnClickOutside = false,
				),
			)
		}
	}
}
