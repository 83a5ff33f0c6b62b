/*
 * Handles loaded personalisation options by storing them in the view state, then launching
 * LoadArticlesRefreshAndFetch on an IO coroutine with the same onError and onSucceed callbacks, so
 * loading goes on after this returns.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.model.personalisation.PersonalisationOptionItem

internal class LoadArticlesOnResponse(
    private val viewModel: ProMyInterestViewModel,
    private val onError: (() -> Unit),
    private val onSucceed: (() -> Unit)
) : (List<PersonalisationOptionItem>) -> Unit {

    override fun invoke(responseList: List<PersonalisationOptionItem>) {
        // The options are stored synchronously, before the fetch coroutine starts.
        viewModel._proMyInterestViewState.update { value ->
            value.copy(personalisationOptionsList = responseList)
        }

        // This runs on IO in the view model's scope, and the callback returns without
        // waiting.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The launched coroutine itself is passed in as the scope for the fetch's async call.
            LoadArticlesRefreshAndFetch(
                viewModel = viewModel,
                onError = onError,
                onSucceed = onSucceed
            ).invoke(this@launch)
        }
    }
}
