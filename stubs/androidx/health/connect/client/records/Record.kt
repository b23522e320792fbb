// Stand-in for Health Connect (androidx.health.connect:connect-client, not served): record base type.
package androidx.health.connect.client.records

interface Record
