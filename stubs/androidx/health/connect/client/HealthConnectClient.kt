// Stand-in for Health Connect (androidx.health.connect:connect-client, not served): only the members
// the done screen calls. The SDK status follows whether the provider app is installed; a client
// keeps the records written to it in memory.
package androidx.health.connect.client

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.response.InsertRecordsResponse

interface HealthConnectClient {
    suspend fun insertRecords(records: List<Record>): InsertRecordsResponse

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        @JvmStatic
        fun getSdkStatus(context: Context, providerPackageName: String): Int {
            return try {
                context.packageManager.getPackageInfo(providerPackageName, 0)
                SDK_AVAILABLE
            } catch (e: PackageManager.NameNotFoundException) {
                SDK_UNAVAILABLE
            }
        }

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient {
            check(getSdkStatus(context, "com.google.android.apps.healthdata") == SDK_AVAILABLE) { "Service not available" }
            return InMemoryClient
        }
    }

    object InMemoryClient : HealthConnectClient {
        val records = ArrayList<Record>()

        override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse {
            val ids = ArrayList<String>()
            for (record in records) {
                this.records.add(record)
                ids.add(this.records.size.toString())
            }
            return InsertRecordsResponse(ids)
        }
    }
}
