/*
 * Gives Koin a definition function that builds a FeedbackViewModel from the FeedbackRepository
 * found in the resolving scope.
 */
package app.cache.modules

import app.repository.FeedbackRepository
import com.app.ui.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackViewModelDefinition : (Scope, ParametersHolder) -> FeedbackViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeedbackViewModel {
        // Koin throws at runtime if no FeedbackRepository definition is reachable.
        val repository = scope.get<FeedbackRepository>()
        return FeedbackViewModel(repository)
    }
}
