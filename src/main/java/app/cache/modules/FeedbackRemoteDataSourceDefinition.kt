/*
 * Builds a new FeedbackRemoteDataSource for Koin on each call, ignoring both the scope and any
 * passed parameters.
 */
package app.cache.modules

import app.repository.feedback.FeedbackRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedbackRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, FeedbackRemoteDataSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): FeedbackRemoteDataSource {
        return FeedbackRemoteDataSource()
    }
}
