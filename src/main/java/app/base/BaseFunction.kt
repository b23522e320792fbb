/*
 * Abstract base that passes fixed constructor arguments to i_2, implements ZeroArgFunction, and
 * exposes a zero default constant.
 */
package app.base

import functions.ZeroArgFunction
import kotlin.jvm.internal.i_2

abstract class BaseFunction protected constructor() : i_2(0, null, null, null, 0), ZeroArgFunction {

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
