/*
 * Registers four singleton bindings in a Koin module, for FeedbackApi, RemoteSource, Repository
 * and ProfileRepository. Each binding follows the same steps: build a BeanDefinition keyed by the
 * type's class, attach a factory object, mark it Single, then declare it on the module passed to
 * invoke.
 */
package app.cache.modules

import app.repository.data.ProfileRepository
import app.repository.data.Repository
import app.repository.data.RemoteSource
import app.repository.data.feedback.FeedbackApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

/**
 * Module body that registers the cache layer's singletons.
 */
object CacheModuleDefinition : (Module) -> Unit {
    /**
     * As a (Module) -> Unit, this object can be passed wherever a module body lambda is expected.
     */
    override fun invoke(module: Module) {
        // The two nulls leave the binding without a qualifier or scope, so it is resolved by type
        // alone.
        val feedbackApiDefinition = BeanDefinition<FeedbackApi>(null, null, FeedbackApi::class)
        feedbackApiDefinition.definition = SingleDefinitionThree
        // Kind.Single makes Koin keep one instance per container and give it to every requester.
        feedbackApiDefinition.kind = Kind.Single
        // The definition and kind are set before this call, so the module stores a complete entry.
        module.declareDefinition(
            feedbackApiDefinition,
            Options(false, false)
        )
        val remoteSourceDefinition = BeanDefinition<RemoteSource>(null, null, RemoteSource::class)
        remoteSourceDefinition.definition = ServiceFactory
        remoteSourceDefinition.kind = Kind.Single
        module.declareDefinition(
            remoteSourceDefinition,
            Options(false, false)
        )
        val repositoryDefinition = BeanDefinition<Repository>(null, null, Repository::class)
        repositoryDefinition.definition = SingleDefinitionFour
        repositoryDefinition.kind = Kind.Single
        module.declareDefinition(
            repositoryDefinition,
            Options(false, false)
        )
        val profileRepositoryDefinition = BeanDefinition<ProfileRepository>(null, null, ProfileRepository::class)
        profileRepositoryDefinition.definition = ServiceFactoryAlt
        profileRepositoryDefinition.kind = Kind.Single
        // All four declarations pass the same two false Options flags.
        module.declareDefinition(
            profileRepositoryDefinition,
            Options(false, false)
        )
    }
}
