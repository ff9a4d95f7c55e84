package app.cache.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedbackViewModelModule = module {
    viewModel(definition = ViewModelInitializerOneAlt)
    single(definition = ClassLookupFactory)
    single(definition = SingleItemFactory)
}

val initializers = listOf(
    feedbackViewModelModule,
)
