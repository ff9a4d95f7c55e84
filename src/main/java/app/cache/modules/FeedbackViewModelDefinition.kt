package app.cache.modules

import app.repository.FeedbackRepository
import com.app.ui.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ViewModelInitializerOneAlt : (Scope, DefinitionParameters) -> FeedbackViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedbackViewModel {
        val repository = scope.get<FeedbackRepository>()
        return FeedbackViewModel(repository)
    }
}
