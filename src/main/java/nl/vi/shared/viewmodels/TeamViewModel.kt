/*
 * View model that adds nothing beyond the repository access ViRepositories supplies.
 */
package nl.vi.shared.viewmodels

import androidx.lifecycle.ViewModel
import repositories.ViRepositories

class TeamViewModel: ViewModel(), ViRepositories {}
