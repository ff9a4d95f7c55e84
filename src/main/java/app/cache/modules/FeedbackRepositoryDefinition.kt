/*
 * Builds a FeedbackRepository for Koin, resolving its remote data source from the same scope it is
 * called with.
 */
package app.cache.modules

import app.repository.FeedbackRepository
import app.repository.feedback.FeedbackRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackRepositoryDefinition : Function2<Scope, ParametersHolder, FeedbackRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedbackRepository {
        // Null qualifier and null parameters, so the unqualified FeedbackRemoteDataSource binding
        // is resolved without arguments.
        return FeedbackRepository(scope.get(FeedbackRemoteDataSource::class, null, null))
    }
}
