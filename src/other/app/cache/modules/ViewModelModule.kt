package app.cache.modules

// Taken out of ViewModelInitializers.kt with the initializers it lists (they are out of the build too).
val viewModelModule = module {
    viewModel(definition = ViewModelInitializerOne)
    viewModel(definition = ViewModelInitializerTwo)
}
