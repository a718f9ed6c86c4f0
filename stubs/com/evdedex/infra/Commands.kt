// Stand-ins for the chat vendor SDK's messaging core (outside code that can't be had; its names are the vendor's
// shortened ones): a result callback, the connectivity check, the token store and a receiver of the
// SDK's local broadcasts (com.evdedex.infra.utils.LocalBroadcaster sends them).
package com.evdedex.infra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import settings.Configuration

/** A result callback: a value or an error. */
interface d_2<T, E> {
    fun onSuccess(value: T?)
    fun onError(error: E?)
}

/** The device's connectivity: whether a network is connected. */
object h {
    @JvmStatic
    fun a(): Boolean {
        val manager = Configuration.context?.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** The brands' access tokens: a brand is signed in while it holds a token. */
class b_2 private constructor() {
    private val tokens = HashMap<String, String>()

    fun a(brandId: String): Boolean = !tokens[brandId].isNullOrEmpty()

    fun d(brandId: String, token: String?) {
        if (token == null) tokens.remove(brandId) else tokens[brandId] = token
    }

    companion object {
        private val instance = b_2()

        @JvmStatic
        fun b() = instance
    }
}

/** A receiver of the SDK's local broadcasts for the actions it was built with; f() stops it. */
class i private constructor(private val actions: List<String>, private val handler: Handler) {

    fun interface Handler {
        fun onReceive(context: Context, intent: Intent)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = handler.onReceive(context, intent)
    }
    private var registered = false

    /** Registers the receiver, once. */
    @Synchronized
    fun e() {
        val context = Configuration.context ?: return
        if (registered) return
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        registered = true
    }

    /** Unregisters the receiver. */
    @Synchronized
    fun f() {
        val context = Configuration.context ?: return
        if (!registered) return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        registered = false
    }

    class b_2 {
        private val actions = ArrayList<String>()

        fun b(action: String) = apply { actions.add(action) }

        /** Builds the receiver and registers it. */
        fun c(handler: Handler): i = i(actions.toList(), handler).also { it.e() }
    }
}
