/*
 * Koin definition function that resolves RemoteDataSource.Api from the scope and passes it to
 * FeedbackListViewModel; the parameters go unused.
 */
package app.cache.modules

import app.repository.RemoteDataSource
import com.app.ui.FeedbackListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ViewModelInitializerOne : (Scope, DefinitionParameters) -> FeedbackListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackListViewModel {
        // Lookup throws at runtime if Api is not registered.
        val api = scope.get<RemoteDataSource.Api>()
        return FeedbackListViewModel(api)
    }
}
