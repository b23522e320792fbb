/*
 * For kind 0 it builds the Health Connect write-permission set for exercise sessions; any other
 * kind returns Unit.
 */
package app.fitness.callbacks

import android.os.Build

class HealthPermissionsSupplier(@JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Write permission for the record type; Health Connect permissions need API 26.
            val permissions: Set<String>
            if (Build.VERSION.SDK_INT >= 26) {
                val recordType = androidx.health.connect.client.records.ExerciseSessionRecord::class
                @Suppress("UNCHECKED_CAST")
                val permissionNames = androidx.health.connect.client.permission.HealthPermission.RECORD_TYPE_TO_PERMISSION as Map<Any, String>
                // The map is keyed by KClass; a record type missing from it throws instead of
                // producing a permission with a null suffix.
                if (permissionNames[recordType] == null) {
                    throw IllegalArgumentException("Given recordType is not valid : $recordType.simpleName")
                }
                // For a mapped name N the set holds the single string
                // android.permission.health.WRITE_N; below API 26 it is empty.
                permissions = setOf("android.permission.health.WRITE_" + permissionNames.getValue(recordType))
            } else {
                permissions = emptySet()
            }
            permissions
        }
        else -> Unit
    }
}
