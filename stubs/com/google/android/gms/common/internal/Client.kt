// Stand-in for Play services' API client.
package com.google.android.gms.common.internal

open class a_2(private val service: Any) {
    fun i() = service
}
