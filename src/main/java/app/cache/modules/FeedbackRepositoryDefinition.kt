package app.cache.modules

import app.repository.FeedbackRepository
import app.repository.feedback.FeedbackRemoteDataSource as Feedback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClassLookupFactory : Function2<Scope, ParametersHolder, FeedbackRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedbackRepository {
        return FeedbackRepository(scope.get(Feedback::class, null, null))
    }
}
