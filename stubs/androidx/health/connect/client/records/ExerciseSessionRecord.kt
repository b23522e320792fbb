// Stand-in for Health Connect (androidx.health.connect:connect-client, not served): an exercise
// session with the fields the done screen passes.
package androidx.health.connect.client.records

import java.time.Instant
import java.time.ZoneOffset

class ExerciseSessionRecord(
    val startTime: Instant,
    val startZoneOffset: ZoneOffset?,
    val endTime: Instant,
    val endZoneOffset: ZoneOffset?,
    val title: String?
) : Record
