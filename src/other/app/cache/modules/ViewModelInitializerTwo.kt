/*
 * Koin definition function that builds FeedbackDetailViewModel from the scope's
 * RemoteDataSource.Stats and ignores any definition parameters.
 */
package app.cache.modules

import app.repository.RemoteDataSource
import com.app.ui.FeedbackDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ViewModelInitializerTwo : (Scope, DefinitionParameters) -> FeedbackDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackDetailViewModel {
        // The resolved type is RemoteDataSource.Stats, and Koin throws if it has no such
        // definition.
        val repository = scope.get<RemoteDataSource.Stats>()
        return FeedbackDetailViewModel(repository)
    }
}
