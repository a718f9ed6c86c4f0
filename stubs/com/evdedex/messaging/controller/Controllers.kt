// Stand-ins for the chat vendor SDK's connection and account controllers (outside code that can't be had; the
// vendor's shortened names): they keep each brand's socket and account state, and announce each change in the local
// broadcasts the SDK's waiting callbacks listen for.
package com.evdedex.messaging.controller

import android.os.Bundle
import com.evdedex.infra.utils.LocalBroadcaster
import messaging.callbacks.BrandAccount

/** The brands' sockets: ready once open, updated once the connection's details are sent. */
class e_2 {
    private val ready = HashSet<String>()
    private val updated = HashSet<String>()

    fun p(brandId: String): Boolean = brandId in ready

    fun q(brandId: String): Boolean = brandId in updated

    fun setSocketReady(brandId: String, isReady: Boolean) {
        if (isReady) ready.add(brandId) else { ready.remove(brandId); updated.remove(brandId) }
        LocalBroadcaster.send("BROADCAST_KEY_SOCKET_READY_ACTION",
            Bundle().apply { putBoolean("BROADCAST_KEY_SOCKET_READY_EXTRA", isReady) })
    }

    fun setConnectionUpdated(brandId: String) {
        updated.add(brandId)
        LocalBroadcaster.send("BROADCAST_AMS_CONNECTION_UPDATE_ACTION",
            Bundle().apply { putBoolean("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", true) })
    }
}

/** The brands' accounts. */
class a_2 {
    private val accounts = HashMap<String, BrandAccount>()

    fun c(brandId: String): BrandAccount? = accounts[brandId]

    fun setAccount(brandId: String, account: BrandAccount) {
        accounts[brandId] = account
        if (account.isAuthenticated) LocalBroadcaster.send("BROADCAST_KEY_AUTH_COMPLETED_ACTION", null)
    }
}
