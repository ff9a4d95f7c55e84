package app.cache.modules

import app.repository.feedback.FeedbackRemoteDataSource as Feedback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleItemFactory : Function2<Scope, ParametersHolder, Feedback> {
    override fun invoke(scope: Scope, it: ParametersHolder): Feedback {
        return Feedback()
    }
}
