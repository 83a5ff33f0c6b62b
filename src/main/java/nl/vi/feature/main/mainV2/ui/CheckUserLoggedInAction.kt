/*
 * Wraps the view model's check of whether the user is logged in as a no-argument function value.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.MyViViewModel

internal class CheckUserLoggedInAction(private val viewModel: MyViViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.checkIfUserIsLoggedIn()
    }
}
