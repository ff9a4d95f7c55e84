/*
 * Fills a module with three view model definitions, each set up the same way: a BeanDefinition
 * gets its create function and Factory kind, is declared in the module without override, then is
 * registered as a view model.
 */
package app.cache.modules

import com.cyrevik.wwiauso.FeedbackViewModel
import com.cyrevik.wwiauso.PrimaryViewModel
import com.cyrevik.wwiauso.SecondaryViewModel
import inject.container.android.viewmodel.dsl.register
import inject.container.core.definition.BeanDefinition
import inject.container.core.definition.DefinitionOptions
import inject.container.core.definition.Kind
import inject.container.core.module.Module

object ServicesModule : Function1<Module, Unit> {
  override fun invoke(module: Module): Unit {
    // Each view model is declared as a factory definition, then registered as a view model.
    val declarationA = ViewModelInitializerOneAlt
    // Factory kind makes the container build a fresh FeedbackViewModel on each lookup instead of
    // sharing one instance.
    val kind = Kind.Factory;
    val beanDefinitionA = BeanDefinition(null, null, FeedbackViewModel::class).apply {
      setCreate(declarationA);
      setKind(kind)
    }
    // override = false keeps this declaration from replacing an existing definition for
    // FeedbackViewModel.
    module.declare<FeedbackViewModel>(beanDefinitionA, DefinitionOptions(override = false))
    beanDefinitionA.register()


    // PrimaryViewModel uses ViewModelInitializerOne, while FeedbackViewModel above uses the Alt
    // variant.
    val declarationB = ViewModelInitializerOne
    val kindB = Kind.Factory;
    val beanDefinitionB = BeanDefinition(null, null, PrimaryViewModel::class).apply {
      setCreate(declarationB);
      setKind(kindB)
    }
    module.declare<PrimaryViewModel>(beanDefinitionB, DefinitionOptions(override = false))
    beanDefinitionB.register()

    val declarationC = ViewModelInitializerTwo
    val kindC = Kind.Factory;
    val beanDefinitionC = BeanDefinition(null, null, SecondaryViewModel::class).apply {
      setCreate(declarationC);
      setKind(kindC)
    }
    module.declare<SecondaryViewModel>(beanDefinitionC, DefinitionOptions(override = false))
    beanDefinitionC.register()
  }
}
