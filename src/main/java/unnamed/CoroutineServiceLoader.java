/*
 * Supplies the coroutine library's service lists as fixed single-element iterators built directly
 * in code. Each method works independently, and no state is shared.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Returns fixed service instances instead of looking them up at runtime.
 */
public final class CoroutineServiceLoader {

  public static Iterator loadMainDispatcherFactories() {
    try {
      return java.util.Arrays.asList(new MainDispatcherFactory[] {
              new kotlinx.coroutines.android.AndroidDispatcherFactory()
      }).iterator();
    } catch (Throwable e) {
      // Any failure while building the instance is rethrown as a ServiceConfigurationError, with
      // the original kept as its cause.
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  /**
   * Yields exactly one element, an AndroidExceptionPreHandler, typed as CoroutineExceptionHandler.
   */
  public static Iterator loadExceptionPreHandlers() {
    try {
      return java.util.Arrays.asList(new CoroutineExceptionHandler[] {
              new AndroidExceptionPreHandler()
      }).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }
}
