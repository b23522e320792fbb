// Stand-in for Health Connect (androidx.health.connect:connect-client, not served): the record type
// to permission-name map that the main screen builds its required write permission from.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.ExerciseSessionRecord

class HealthPermission {
    companion object {
        @JvmField
        val RECORD_TYPE_TO_PERMISSION = mapOf(ExerciseSessionRecord::class to "EXERCISE")
    }
}
