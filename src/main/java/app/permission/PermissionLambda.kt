/*
 * Converts between permission name strings and Permission objects, one direction per mode, and the
 * companion keeps one shared instance for each direction.
 */
package app.permission

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.O_2
import androidx.health.platform.client.proto.t0_2
import kotlin.jvm.internal.Lambda

internal class PermissionLambda(private val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Mode 0 needs a String input and any other mode needs a Permission, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(v: Any?): Any? = when (mode) {
        0 -> {
            val name = v as String
            val builder: O_2 = t0_2.u()
            builder.d()
            t0_2.s(builder.b as t0_2, name)
            Permission(builder.a() as t0_2)
        }
        else -> (v as Permission).b.t()
    }

    internal companion object {
        val fromString = PermissionLambda(mode = 0)
        val toProto = PermissionLambda(mode = 1)
    }
}
