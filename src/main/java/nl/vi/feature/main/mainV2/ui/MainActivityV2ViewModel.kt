/*
 * Holds the main screen's UI state as flows and moves it through start-up: after the splash
 * animation, a short delay and an ad ID check, proceed marks the screen ready and decides whether
 * onboarding shows. One MainViewState flow carries start-up flags, a pending deeplink and per-tab
 * scroll-to-top requests. Three more flows drive the favorite, recent news and subscription bottom
 * sheets. proceed and switchToMainView copy the state into the SavedStateHandle, but only once
 * setSaveStateHandle has supplied one.
 */
package nl.vi.feature.main.mainV2.ui

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import nl.vi.application.AdsModules
import nl.vi.application.AppPreference
import nl.vi.core.ads.AdsIDFetcher
import nl.vi.core.constant.AppConstant
import nl.vi.core.favorites.data.FavoriteBottomSheetState
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.MainViewState

class MainActivityV2ViewModel : ViewModel() , AppPreference , AdsModules{

    private var savedStateHandle: SavedStateHandle? = null

    private val interstitialTimeout: Duration = 600.toDuration(DurationUnit.MILLISECONDS)

    private val _mainViewState = MutableStateFlow(savedStateHandle?.get<MainViewState>(mainViewStateKeyPrefix) ?:
                                                  MainViewState())

    private val _favoriteModalBottomSheetState = MutableStateFlow(
        FavoriteBottomSheetState()
    )

    private val _openRecentNewsBottomSheetState = MutableStateFlow(false)
    private val _openSubscriptionRecentNewsBottomSheetState = MutableStateFlow(false)

    val mainViewState = _mainViewState.asStateFlow()
    val favoriteModalBottomSheetState = _favoriteModalBottomSheetState.asStateFlow()
    val openRecentNewsBottomSheetState = _openRecentNewsBottomSheetState.asStateFlow()
    val openSubscriptionRecentNewsBottomSheetState = _openSubscriptionRecentNewsBottomSheetState.asStateFlow()

    /**
     * After interstitialTimeout, proceed runs at once if a non-blank ad_id is stored. Otherwise it
     * runs from the AdsIDFetcher callback. Either way it runs inside the launched coroutine or the
     * callback, never before the delay ends.
     */
    fun animationCompleted(context: Context){
        SnsHandler.createUUID()
        viewModelScope
            .launch {
                delay(interstitialTimeout)
                val mAdId = pref.getString("ad_id", "")
                if (mAdId.isBlank()){
                    AdsIDFetcher.fetchAdID(context) {
                        proceed()
                    }
                } else {
                    proceed()
                }
            }
    }

    /**
     * Sets proceed and forces showOnBoarding off, then saves, whatever proceed decided earlier.
     */
    fun switchToMainView(){
        _mainViewState.update {
            it.copy( proceed = true , showOnBoarding = false )
        }
        saveState()
    }

    fun isShowingOnBoarding() : Boolean = mainViewState.value.showOnBoarding

    /**
     * Only the first deeplink is kept: while one is stored, later URIs are ignored until
     * clearDeeplinkUri blanks it. Storing one also skips onboarding through switchToMainView.
     */
    fun setDeeplinkURI(uri: String){
        if (mainViewState.value.deeplinkUri.isBlank()){
            _mainViewState.update {
                it.copy( deeplinkUri =  uri )
            }
            switchToMainView()
        }
    }

    /**
     * Unlike switchToMainView and proceed, this does not call saveState.
     */
    fun clearDeeplinkUri(){
        _mainViewState.update {
            it.copy( deeplinkUri =  "" )
        }
    }

    /**
     * Each scroll-to-top setter changes only its own flag, and none of them is written to the
     * SavedStateHandle.
     */
    fun mainNewsScrollToTop(scrollToTop : Boolean) {
        _mainViewState.update {
            it.copy( mainNewsScrollToTop =  scrollToTop)
        }
    }

    fun matchesScrollToTop(scrollToTop: Boolean){
        _mainViewState.update {
            it.copy( matchesScrollToTop =  scrollToTop)
        }
    }

    fun myViScrollToTop(scrollToTop: Boolean){
        _mainViewState.update {
            it.copy( myViScrollToTop =  scrollToTop)
        }
    }

    fun competitionsScrollToTop(scrollToTop: Boolean){
        _mainViewState.update {
            it.copy( competitionsScrollToTop =  scrollToTop)
        }
    }

    fun moreMenuScrollToTop(scrollToTop: Boolean){
        _mainViewState.update {
            it.copy( moreMenuScrollToTop =  scrollToTop)
        }
    }

    /**
     * When onboarding must show, showOnBoarding is set as well. Otherwise it keeps its current
     * value. Example: pro_onboarding_entered false gives proceed true and showOnBoarding true.
     */
    fun proceed() {
        if (mustShowOnBoarding()){
            _mainViewState.update {
                it.copy( proceed = true , showOnBoarding = true )
            }
        } else {
            _mainViewState.update {
                it.copy( proceed = true )
            }
        }
        saveState()
    }

    /**
     * pro_onboarding_entered defaults to false, so a fresh install shows onboarding. When it is
     * set, the age gate session count is pushed to its maximum as a side effect before returning
     * false.
     */
    private fun mustShowOnBoarding(): Boolean {
        val onboardingEntered = pref.getBoolean("pro_onboarding_entered", false)
        if (onboardingEntered){
            ageGateModule.updateAgeGateSessionResumedCount(ageGateModule.MAX_AMOUNT_SESSION_BEFORE_SHOWN)
        }
        return !onboardingEntered
    }

    /**
     * Runs in viewModelScope, so if the ViewModel is cleared during the delay, data is never reset
     * to null.
     */
    fun dismissModalBottomSheet()  {
        viewModelScope
            .launch {
                _favoriteModalBottomSheetState.update {
                    it.copy(open = false)
                }
                // data stays set for AppConstant.taskDelayInMilli after open turns
                // false.
                delay(AppConstant.taskDelayInMilli)
                _favoriteModalBottomSheetState.update {
                    it.copy(data = null)
                }
            }
    }

    /**
     * Launches on the main dispatcher in a scope of its own instead of viewModelScope. The flag
     * turns false when that coroutine runs, not within this call.
     */
    fun closeRecentNewsModal() {
        CoroutineScope(Dispatchers.Main)
            .launch {
                _openRecentNewsBottomSheetState.update {
                    false
                }
            }
    }

    fun closeSubscriptionModal() {
        CoroutineScope(Dispatchers.Main)
            .launch {
                _openSubscriptionRecentNewsBottomSheetState.update {
                    false
                }
            }
    }

    /**
     * Favorite events open the favorite sheet with the event as its data. Recent news and
     * subscription events set their own flags, and any other event is ignored.
     */
    fun showModalBottomSheet(clickEvent: OnViEventClick) =
        when(clickEvent){
            is OnViEventClick.MatchFavorite, is OnViEventClick.CompetitionFavorite, is OnViEventClick.TeamFavorite ->
                _favoriteModalBottomSheetState.update {
                    // Replaces the whole state, so any earlier data is dropped.
                    FavoriteBottomSheetState(open = true, data = clickEvent)
                }
            is OnViEventClick.ShowRecentNewsList -> _openRecentNewsBottomSheetState.update {
                true
            }
            is OnViEventClick.LaunchSubscriptionModal ->
                _openSubscriptionRecentNewsBottomSheetState.update {
                    true
                }
            else ->{}
        }

    /**
     * Does nothing until setSaveStateHandle has supplied a handle. When one is set, the whole
     * current MainViewState is stored under mainViewStateKeyPrefix.
     */
    private fun saveState() {
        savedStateHandle?.set(mainViewStateKeyPrefix,_mainViewState.value)
    }

    fun setSaveStateHandle(savedStateHandle: SavedStateHandle){
        this.savedStateHandle = savedStateHandle
    }

    companion object {
        /**
         * Key under which MainViewState is read when the state flow is created and written by
         * saveState.
         */
        const val mainViewStateKeyPrefix : String = "main"
    }
}
