package app.cache.modules

import app.repository.RemoteDataSource
import com.app.ui.FeedbackViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ViewModelInitializerOneAlt : (Scope, DefinitionParameters) -> FeedbackViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackViewModel {
        val repository = scope.get<RemoteDataSource.Feedback>()
        return FeedbackViewModel(repository)
    }
}
