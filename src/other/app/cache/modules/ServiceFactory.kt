/*
 * Builds a FeedbackRepository for the container around a FeedbackApi fetched from the given scope;
 * the passed parameters are never read.
 */
package app.cache.modules

import inject.container.core.scope.Scope
import inject.container.core.parameter.Parameters
import app.data.repository.FeedbackRepository
import app.data.repository.feedback.FeedbackApi

object ServiceFactory : Function2<Scope, Parameters, FeedbackRepository> {
	override fun invoke(scope: Scope, it: Parameters) = FeedbackRepository(scope.get(FeedbackApi::class, null, null))
}
