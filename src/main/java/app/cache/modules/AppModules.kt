/*
 * Registers the feedback ViewModel factory and two single-instance dependencies in one Koin
 * module, then gathers modules into one list.
 */
package app.cache.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedbackViewModelModule = module {
    viewModel(definition = FeedbackViewModelDefinition)
    single(definition = FeedbackRepositoryDefinition)
    single(definition = FeedbackRemoteDataSourceDefinition)
}

val appModules = listOf(
    feedbackViewModelModule,
)
