/*
 * Refreshes the user through keycloakHandler, fetches the personal options, and stores both
 * together in the view model's state before calling onCompletion.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import kotlinx.coroutines.async
import nl.vi.compose.util.keycloakHandler
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.data.UserInfoOptionsResponse

class RetrieveUserInfoAction(private val viewModel: ProMyInterestViewModel, private val onCompletion: () -> Unit) {
    suspend operator fun invoke() {
        keycloakHandler.refreshUserAsync { userInfo ->
            val personOptions = async {
                viewModel.personalisationRepository.updatePersonalOptionsAsync()
            }.await()
            // Builds a copy of the current state that replaces only userInfoOptions, so all other
            // fields keep their values.
            viewModel._proMyInterestViewState.value = viewModel.proMyInterestViewState.value.copy(
                userInfoOptions = UserInfoOptionsResponse(userInfo, personOptions)
            )
            onCompletion()
        }
    }
}
