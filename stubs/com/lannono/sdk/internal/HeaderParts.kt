package com.lannono.sdk.internal

import android.content.SharedPreferences
import android.os.Build

/*
 * Stand-ins for the Callsign SDK's header sources (vendor code that can't be had) that HeaderInterceptor names: the
 * service-discovery marker check (the discovery API marks its requests "SERVICE_DISCOVERY_REQUEST: True"), the
 * organisation's key-value store and the key its id is kept under, the instance id source and the device record.
 */
class DiscoveryHelper {
    companion object {
        @JvmStatic
        fun isDiscoveryRequest(header: String?): Boolean = header.toBoolean()
    }
}

/** A key-value store over shared preferences, read into memory by [load]. */
class OrganisationStore(private val preferences: SharedPreferences) {
    private var values: Map<String, *>? = null

    fun isLoaded(): Boolean = values != null

    fun load() {
        values = preferences.all
    }

    fun getString(key: String): String? = values?.get(key) as? String

    /** Reads a value, loading the store first where it is not loaded yet. */
    fun read(key: String): String? {
        if (!isLoaded()) {
            load()
        }
        return getString(key)
    }
}

open class OrganisationProvider(@JvmField val store: OrganisationStore, @JvmField val organisationIdKey: String)

fun interface InstanceProvider {
    fun getInstanceId(): String?
}

/** The device the SDK runs on, as the platform reports it. */
class Device(private val sdkVersion: String) {
    fun getMake(): String = Build.MANUFACTURER
    fun getModel(): String = Build.MODEL
    fun getOsVersion(): String = Build.VERSION.RELEASE
    fun getDeviceVersion(): String = Build.VERSION.SDK_INT.toString()
    fun getSdkVersion(): String = sdkVersion
}
