/*
 * Renders the more-menu tab from a MoreMenuState: a dynamic menu list, then at most one dialog or
 * the loading and error views. Menu clicks are routed by type: the feedback email may first go
 * through a storage-permission flow, the consent-form deeplink opens the Google consent form, and
 * other events pass to onViEventClick. Dialogs open and close only through the callbacks, which
 * the caller must turn into state changes. The permission chain runs confirm dialog, then write
 * permission below API S, then read permission, then log file creation and the email event.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.ui

import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.android.ump.FormError
import nl.vi.R
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.appDialog.AppAlertDialog
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.moreMenu.data.MoreMenuState
import nl.vi.shared.module.ads.google_consent.GoogleConsent
import nl.vi.shared.module.ads.google_consent.GoogleConsentFormDialogCallback
import nl.vi.shared.module.logger.AppLogger

@Composable
fun MoreMenu(
    moreMenuState: State<MoreMenuState>,
    mainViewState: State<MainViewState>,
    onUpdateScrollPosition: (position: Int, scrollOffset: Int) -> Unit,
    onRetry: () -> Unit,
    onShowGoogleConsentErrorDialog: (code: Int, message: String) -> Unit,
    dismissGoogleConsentErrorDialog: () -> Unit,
    onShowWritePermissionDialog: () -> Unit,
    dismissWritePermissionDialog: (isUserGave: Boolean) -> Unit,
    moreMenuScrollToTop: (shouldHideScrollTopButton: Boolean) -> Unit,
    onViEventClick: (viEvent: OnViEventClick) -> Unit,
) {
    // Last step of the permission chain: the log directory and file are created and the email
    // event is sent only when read access is granted, so a denial ends the flow with no message.
    val readPermissionResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                AppLogger.createDirectoryAndFile()
                onViEventClick(OnViEventClick.SendFeedbackEmail)

            }
        }
    )
    // Launched only below API S; a grant chains into the read request, so both permissions must be
    // granted before the email is sent.
    val writePermissionResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult = { isGranted ->
            if (isGranted) {
                readPermissionResultLauncher.launch(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        })
    // The cast needs the composition's context to be an Activity, because the consent form call
    // below takes one.
    val activity = LocalContext.current as Activity

    ApplyViewLifecycle("more", "Menu tab view")
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val moreMenuViewState = moreMenuState.value
        // An empty menu list hides only the menu; the dialogs and the loading and error views
        // below are still composed.
        if (moreMenuViewState.menuList.isNotEmpty()) {
            DynamicMenuView(
                moreMenuState = moreMenuState,
                mainViewState = mainViewState,
                onUpdateScrollPosition = onUpdateScrollPosition,
                moreMenuScrollToTop = moreMenuScrollToTop
            ) { clickEvent ->

                when (clickEvent) {
                    is OnViEventClick.SendFeedbackEmail -> {

                        // From API 33 no storage permission is requested, so the log file is
                        // prepared and the event forwarded at once. On older versions the dialog
                        // shows only while writePermissionAsked is false, so later taps do
                        // nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            AppLogger.createDirectoryAndFile()
                            onViEventClick(clickEvent)
                        } else {
                            if (!moreMenuViewState.writePermissionAsked) {
                                onShowWritePermissionDialog()
                            }
                        }
                    }
                    is OnViEventClick.Deeplink -> {
                        // Only this exact URL opens the consent form; any other deeplink is
                        // forwarded unchanged.
                        if (clickEvent.url == "vi://set-consent-form") {
                            GoogleConsent.forceLoadForm(
                                activity = activity,
                                googleConsentFormDialogCallback = object : GoogleConsentFormDialogCallback {
                                    override fun onFormError(error: FormError) {
                                        // Runs the interface's default handling first, then puts
                                        // the error code and message into state through the
                                        // callback so the error dialog can show them.
                                        super.onFormError(error)
                                        onShowGoogleConsentErrorDialog(error.errorCode, error.message)
                                    }
                                }
                            )
                        } else {
                            onViEventClick(clickEvent)
                        }
                    }
                    else -> {
                        onViEventClick(clickEvent)
                    }
                }
            }
        }

        // The branches exclude each other: the permission dialog wins over the consent error
        // dialog, and loading and error views are composed only when neither dialog is shown.
        if (moreMenuViewState.showWritePermissionDialog) {
            AppAlertDialog(
                message = stringResource(R.string.feedback_dialog_messsage),
                positiveButtonTitle = stringResource(R.string.yes),
                negativeButtonTitle = stringResource(R.string.no),
                onPositiveButtonClicked = {
                    dismissWritePermissionDialog(true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API S the write request is skipped and read access is requested
                        // directly; below S the write grant starts the read request.
                        readPermissionResultLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    } else {
                        writePermissionResultLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                },
                onNegativeButtonClicked = {
                    dismissWritePermissionDialog(false)
                }
            )

        } else if (moreMenuViewState.showGoogleConsentErrorDialog) {
            // With code 2 and message "timeout" the text reads the server error string, a blank
            // line, "Code: 2", then "message: timeout".
            AppAlertDialog(
                message = stringResource(R.string.general_server_error_message_text) + "\n\nCode: "
                        + moreMenuViewState.googleConsentErrorCode + "\n" + "message: "
                        + moreMenuViewState.googleConsentErrorMessage,
                positiveButtonTitle = stringResource(R.string.ok_btn),
                negativeButtonTitle = "",
                onPositiveButtonClicked = {
                    dismissGoogleConsentErrorDialog()
                }
            )
        } else {
            // showLoadingView decides whether the loader is composed at all, while isLoading
            // drives its visibility.
            if (moreMenuViewState.showLoadingView) {
                ViLoadingViewComponent(
                    visible = moreMenuViewState.isLoading
                )
            }
            // Checked apart from the loading flag, so the loader and the error view can appear
            // together.
            if (moreMenuViewState.error) {
                ErrorLoadingListView(
                    serviceUnavailable = moreMenuViewState.serverUnavailableError,
                    onRetryButtonClicked = {
                        onRetry.invoke()
                    }
                )
            }
        }
    }
}
