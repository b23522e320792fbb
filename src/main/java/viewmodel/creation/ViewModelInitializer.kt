/*
 * Registers one view model class; the factory finds it by comparing this KClass with the requested
 * one.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>
)
