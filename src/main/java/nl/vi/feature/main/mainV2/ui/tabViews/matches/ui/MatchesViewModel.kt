package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.compose.util.appLogger
import nl.vi.extensions.asLocalDate
import nl.vi.extensions.asTabDateItem
import nl.vi.extensions.isToday
import nl.vi.extensions.isTomorrow
import nl.vi.extensions.isYesterday
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem

class MatchesViewModel(
    private val saveStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * This key must be declared above _matchesViewState, because that property's initializer reads
     * it through getMatchesSavedState. Properties initialize in declaration order, so the key
     * would still be null there.
     */
    private val matchesViewModelStateHandleKey = "matches"

    /**
     * List keeping track of the dates needed to built tabs,
     * one tab representing a date from 7 days before to 7 days after the selected date.
     */
    val tabDatesList = mutableStateListOf<TabDateItem>()

    /**
     *  Index of the selected tab, synced with [MatchesViewState.selectedTabIndex] once the tab dates are loaded.
     */
    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    /**
     * Holds the saved [MatchesViewState] if any, or an instance of [MatchesViewState].
     */
    private val _matchesViewState = MutableStateFlow(getMatchesSavedState())

    val matchesViewState = _matchesViewState
        .asStateFlow()

    init {
        /**
         * Loads the tab dates around today's date and updates [MatchesViewState] based on it.
         */
        val selectedDate = LocalDate.now()
        loadTabDates(selectedDate = selectedDate.asTabDateItem())
    }

    /**
     * When the date from the date picker is the current tab, it does not do anything.
     *
     */
    private fun setSelectedDate(selectedDate: TabDateItem) {
        // If the picked date equals the current one, nothing is rebuilt and the loading state is
        // not shown again.
        if (selectedDate == matchesViewState.value.selectedDate) return

        loadTabDates(selectedDate = selectedDate)
    }

    /**
     * Called when a tab is navigated to, and it is not the current tab.
     *
     * Updates [MatchesViewState] values based on [TabDateItem].
     */
    private fun navigateToTab(navigatedIndex: Int) {
        val dateTabItem = getListItem(navigatedIndex)
        // in case of an error, stops execution.
        if (dateTabItem == null) return
        // The bounds check runs before the same-tab check, so an invalid index returns even when
        // it matches the selected index.
        if (navigatedIndex == selectedTabIndex.value) return

        setSelectedDate(dateTabItem)
    }

    /**
     * Rebuilds [tabDatesList] around [selectedDate], then syncs [selectedTabIndex],
     * [MatchesViewState.selectedTabIndex] and [MatchesViewState.selectedDate] with it.
     */
    private fun loadTabDates(selectedDate: TabDateItem) {
        viewModelScope.launch(Dispatchers.Main) {
            val gcwStartDate = selectedDate.asLocalDate()
            val newSelectedTabIndex = async {
                // Starting one day early works because the loop increments before adding. For a
                // selected day D, items run from D-7 through D+7, 15 tabs, and D sits at offset 7.
                var tempStartDate = gcwStartDate.minusDays(8L)
                val tempEndDate = gcwStartDate.plusWeeks(1L)

                val tabDatesList = mutableListOf<TabDateItem>()
                while (tempStartDate.isBefore(tempEndDate)) {
                    tempStartDate = tempStartDate.plusDays(1L)
                    val startTabDateItem = tempStartDate.asTabDateItem()

                    tabDatesList.add(startTabDateItem)
                }

                var listForRemembers = 0
                var indexToSet = 0
                val selectedTabDateItem = selectedDate.asLocalDate()
                // If no item matches the selected date, indexToSet stays 0.
                tabDatesList.forEach { _ ->
                    if (selectedTabDateItem.isEqual(tabDatesList[listForRemembers].asLocalDate())) {
                        indexToSet = listForRemembers
                    }
                    listForRemembers++
                }

                // The list is replaced before the index is published, so selectedTabIndex always
                // refers to the new list.
                this@MatchesViewModel.tabDatesList.apply {
                    clear(); addAll(tabDatesList)
                }
                indexToSet
            }

            // creates the tabDateList
            newSelectedTabIndex.await()

            // await on an already completed Deferred returns the same value, so the repeated calls
            // all see one index.
            _selectedTabIndex.value = newSelectedTabIndex.await()

            // sync tab index and selected date in the view state
            _matchesViewState.update {
                it.copy(
                    selectedTabIndex = newSelectedTabIndex.await(),
                    selectedDate = selectedDate
                )
            }

            // determine to show or not the today button
            determineIfTodayButtonMustBeShown(localDate = gcwStartDate)

            // loading state
            viewModelScope.launch(Dispatchers.Main) {
                _matchesViewState.update {
                    it.copy()
                }

                delay(2.seconds)

                _matchesViewState.update {
                    it.copy()
                }
            }
        }
    }

    /**
     * The today button is shown only if the date represented by localDate is none of:
     *  - today
     *  - today - 1 => yesterday
     *  - today + 1 => tomorrow
     *
     *  @param localDate the date provided, to check on.
     */
    private fun determineIfTodayButtonMustBeShown(localDate: LocalDate) {
        _matchesViewState.update {
            val showTodayButton =
                !(localDate.isYesterday() || localDate.isToday() || localDate.isTomorrow())

            it.copy(
                showTodayButton = showTodayButton
            )
        }
    }

    /**
     * Extracts an item from the [tabDatesList] based on the provided index.
     *
     * This function attempts to retrieve an element at the given [index] from the [tabDatesList].
     * if the list is empty or the index is out of bounds, it catches the [Exception] and returns null.
     *
     * @param index The index of the element in the [tabDatesList] to be retrieved.
     *
     * @return The local date item at the specified index, or null if an error occurs.
     */
    private fun getListItem(index: Int): TabDateItem? {
        return try {
            // A negative or too-large index throws here and is turned into null.
            tabDatesList[index]
        } catch (e: Exception) {
            log("Error retrieving local date item, cause: ${e.message}")
            null
        }
    }

    fun onAction(action: MatchesViewAction) {
        when (action) {
            is MatchesViewAction.DateSelected -> setSelectedDate(action.tabDateItem)
            is MatchesViewAction.NavigateToTab -> navigateToTab(action.index)
            is MatchesViewAction.OpenCalendar -> _matchesViewState.update {
                it.copy(
                    showCalendar = true
                )
            }

            is MatchesViewAction.CloseCalendar -> _matchesViewState.update {
                it.copy(
                    showCalendar = false
                )
            }

            is MatchesViewAction.OpenSortingBottomSheet -> _matchesViewState.update {
                it.copy(
                    showSortingBottomSheet = true
                )
            }

            is MatchesViewAction.CloseSortingBottomSheet -> _matchesViewState.update {
                it.copy(
                    showSortingBottomSheet = false
                )
            }

            is MatchesViewAction.ShowTodayButton -> {
                // This branch only ever sets the flag to true. Hiding it is left to
                // determineIfTodayButtonMustBeShown.
                if (!matchesViewState.value.selectedDate.asLocalDate().isToday())
                    _matchesViewState.update {
                        it.copy(
                            showTodayButton = true
                        )
                    }
            }

            // Scroll-to-top and event actions are handled by the callers before they get here.
            is MatchesViewAction.OnViEvent, is MatchesViewAction.ScrollToTop -> {}
        }
    }

    /**
     * Handles restoring and saving view state in the event of app termination or configuration change.
     *
     * - Retrieves the saved [MatchesViewState] using [SavedStateHandle], if available.
     * - If no saved state is found, initializes a new [MatchesViewState].
     * - Loads tab dates into [tabDatesList].
     *
     * @return Restored or newly initialized [MatchesViewState].
     */
    private fun getMatchesSavedState(): MatchesViewState {
        val retrievedMatchesSavedState =
            saveStateHandle.get<MatchesViewState?>(matchesViewModelStateHandleKey) ?: MatchesViewState()
        tabDatesList.addAll(retrievedMatchesSavedState.tabDates)
        return retrievedMatchesSavedState
    }

    private fun log(message: String) {
        appLogger.log("[${javaClass.simpleName}] - $message")
    }
}
