/*
 * Loads the user's interest options into a screen state, lets the user toggle them, and keeps a
 * copy of that state in the SavedStateHandle. Creating the view model starts a load, which either
 * fetches teams, competitions and combinations from the personalisation repository or shows the
 * no-pro placeholder. Toggles change the matching item's flag, call the repository add or remove
 * method for its type, and save the state again. Reloading wipes both the live and the saved state
 * before loading again.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.compose.util.authentication
import nl.vi.compose.util.keycloakHandler
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.data.MyViSettingsMyInterestViewState
import nl.vi.model.personalisation.PersonalisationOptionItem
import repositories.ViRepositories

/**
 * ViewModel for the myVi settings my interest page.
 */
class MyViSettingsMyInterestViewModel(private val savedStateHandle : SavedStateHandle) : ViewModel(), ViRepositories {

    companion object {
        /**
         * Key under which the screen state is stored in and restored from the SavedStateHandle.
         */
        const val myViSettingsMyInterestStateKey = "MyViSettingsMyInterest"
    }

    /**
     * Starts from the saved state when one exists, so a restored view model can skip the fetch;
     * otherwise it starts from the default state.
     */
    private val _myViSettingsMyInterestViewState = MutableStateFlow(savedStateHandle[myViSettingsMyInterestStateKey] ?: MyViSettingsMyInterestViewState())

    /**
     * Get the screen state for my interests.
     */
    val myViSettingsMyInterestViewState: StateFlow<MyViSettingsMyInterestViewState> get() = _myViSettingsMyInterestViewState.asStateFlow()

    init {
        loadSettingsMyInterest()
    }

    /**
     * Load the my vi settings interest page.
     */
    private fun loadSettingsMyInterest() {
        // A restored state that already has options is reused as is; an empty options list, even a
        // saved one, leads to a new fetch or placeholder.
        if (_myViSettingsMyInterestViewState.value.personalisationOptions.isNotEmpty()) {
            return
        } else {
            // only pro users without an in-app subscription load their interest data
            if (keycloakHandler.isPro() && !authentication.hasInAppSubscription()) {
                viewModelScope.launch(Dispatchers.IO) {
                    personalisationRepository.getInterestData {
                        if (!it.requestFailed) {
                            // A set drops duplicates that compare equal across the three lists and
                            // keeps insertion order, so teams come first, then competitions, then
                            // combinations.
                            val interestOptions = mutableSetOf<PersonalisationOptionItem>()
                            interestOptions.addAll(it.teams)
                            interestOptions.addAll(it.competitions)
                            interestOptions.addAll(it.combinations)
                            // State updates run on the main thread; delay only suspends the
                            // coroutine and does not block that thread.
                            withContext(Dispatchers.Main) {
                                _myViSettingsMyInterestViewState.update { model ->
                                    model.copy(
                                        showEmptyView = interestOptions.isEmpty(),
                                        personalisationOptions = interestOptions.toList(),
                                    )
                                }
                                // short delay before the loading flag is cleared
                                delay(2.seconds)
                                _myViSettingsMyInterestViewState.update { model ->
                                    model.copy(
                                        isLoading = false
                                    )
                                }
                                // Only a successful result is saved, so after a failed request a
                                // recreated view model fetches again.
                                saveState()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // The error is stored while isLoading stays true until the delay
                                // ends.
                                _myViSettingsMyInterestViewState.update { model ->
                                    model.copy(
                                        requestError = it.error
                                    )
                                }
                                // short delay before the loading flag is cleared
                                delay(2.seconds)
                                _myViSettingsMyInterestViewState.update { model ->
                                    model.copy(
                                        isLoading = false
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Users who are not pro, or who have an in-app subscription, get the no-pro placeholder
                // without a fetch.
                _myViSettingsMyInterestViewState.update { model ->
                    model.copy(
                        isLoading = false,
                        showNoProPlaceholder = true
                    )
                }
            }
        }

    }

    /**
     * Reload the my vi settings data from remote.
     */
    fun reloadData() {
        // Resetting to the default state empties the options list, which the guard in
        // loadSettingsMyInterest needs before it will fetch again.
        _myViSettingsMyInterestViewState.value = MyViSettingsMyInterestViewState()
        // The saved copy is removed as well, so a later restore cannot bring back the old options.
        clearState()
        loadSettingsMyInterest()
    }


    /**
     * Update the data from remote, according to the [selectedItem] and set it to [selected].
     */
    fun updateRemoteData(selectedItem: PersonalisationOptionItem, selected: Boolean) {
        // An item without an id, or whose id has no match in the current options, changes nothing
        // and sends no request.
        selectedItem.id?.let { id ->
            myViSettingsMyInterestViewState.value.personalisationOptions.asSequence().firstOrNull { it.id == selectedItem.id }?.let { item ->
                item.isSelected = selected
                // The flag is set on the item object itself rather than through update; a type
                // other than the three listed sets the flag and is saved but makes no repository
                // call.
                when(item.type) {
                    "team" -> if(selected) personalisationRepository.addTeam(id) else personalisationRepository.removeTeam(id)
                    "combinatie" -> if(selected) personalisationRepository.addCombination(id) else personalisationRepository.removeCombination(id)
                    "competitie" -> if(selected) personalisationRepository.addCompetition(id) else personalisationRepository.removeCompetition(id)
                }
                saveState()
            }
        }
    }

    /**
     * Save the current screen state.
     */
    private fun saveState() {
        // Stores the current state object under the key; SavedStateHandle can keep it across
        // process death only if it is a type a Bundle accepts, such as Parcelable.
        savedStateHandle[myViSettingsMyInterestStateKey] = _myViSettingsMyInterestViewState.value
    }

    /**
     * Clear the current saved state.
     */
    private fun clearState() {
        // Removing the key makes a later restore fall back to the default state.
        savedStateHandle.remove<MyViSettingsMyInterestViewState>(myViSettingsMyInterestStateKey)
    }



}
