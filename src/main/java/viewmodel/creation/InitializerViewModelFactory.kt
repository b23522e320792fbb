/*
 * Creates view models by matching the requested class against the registered initializers. A match
 * is built by invoking the shared creation function with the supplied extras. No match, or a null
 * result, fails with IllegalArgumentException naming the class. The entry point that takes no
 * extras always throws UnsupportedOperationException.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import initializers.DefaultInitializer
import kotlin.reflect.KClass

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : c0_2 {
    private val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> b(modelClass: KClass<T>, extras: MutableCreationExtras): T =
        androidx.datastore.preferences.protobuf.a0_2.a(this, modelClass, extras) as T

    /**
     * Matching compares KClass values, so only the exact registered class is found, never a
     * subclass. Registering the same class twice picks the first.
     */
    override fun <T : ViewModel> c(modelClass: Class<T>, extras: MutableCreationExtras): T {
        // Every registered initializer is served by the same shared creation function.
        val viewModel = initializers.find { it.clazz == modelClass.kotlin }?.let {
            @Suppress("UNCHECKED_CAST")
            DefaultInitializer.instance.invoke(extras) as T?
        }
        // Fails both when no initializer matched and when creation returned null; e.g. an
        // unregistered class reports its simple name.
        require(viewModel != null) {
            "No initializer set for given class ${modelClass.kotlin.simpleName}"
        }
        return viewModel
    }
}
