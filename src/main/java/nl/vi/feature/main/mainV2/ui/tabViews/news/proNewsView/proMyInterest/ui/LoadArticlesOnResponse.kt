package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.CoroutineScope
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
        // Options are stored before the fetch starts, so LoadArticlesRefreshAndFetch finds
        // userInfoOptions non-null and takes the user-refresh branch.
        viewModel._proMyInterestViewState.update { value ->
            value.copy(personalisationOptionsList = responseList)
        }

        // This is a fresh IO scope not bound to the view model, and the callback returns without
        // waiting.
        CoroutineScope(Dispatchers.IO).launch {
            LoadArticlesRefreshAndFetch(
                viewModel = viewModel,
                onError = onError,
                onSucceed = onSucceed
            ).invoke(this@launch)
        }
    }
}
