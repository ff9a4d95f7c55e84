package app.cache.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel(definition = ViewModelInitializerOne)
    viewModel(definition = ViewModelInitializerTwo)
}

val feedbackViewModelModule = module {
    viewModel(definition = ViewModelInitializerOneAlt)
}

val initializers = listOf(
    viewModelModule,
    feedbackViewModelModule,
)
