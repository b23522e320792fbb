// Stand-in for Health Connect (androidx.health.connect:connect-client, not served): ids of inserted records.
package androidx.health.connect.client.response

class InsertRecordsResponse(val recordIdsList: List<String>)
