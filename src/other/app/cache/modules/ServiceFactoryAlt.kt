/*
 * Builds a FeedbackStore around a FeedbackApi fetched from the given scope; like ServiceFactory,
 * it never reads the passed parameters.
 */
package app.cache.modules

import inject.container.core.scope.Scope
import inject.container.core.parameter.Parameters
import app.data.repository.FeedbackStore
import app.data.repository.feedback.FeedbackApi

object ServiceFactoryAlt : Function2<Scope, Parameters, FeedbackStore> {
	override fun invoke(scope: Scope, it: Parameters) = FeedbackStore(scope.get(FeedbackApi::class, null, null))
}
