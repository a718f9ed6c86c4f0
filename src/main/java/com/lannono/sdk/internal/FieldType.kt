/*
 * Hosts a loading screen. On first creation it adds the presenter's pending fragment, or a new
 * KeystrokeCollectionCallback when there is none. It closes itself when a broadcast with the
 * finish action arrives. Back presses are ignored, and each onStart asks the presenter to start an
 * activity if a cached fragment exists.
 */
package com.lannono.sdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class FieldType : AppCompatActivity() {

    private val locator: ServiceLocator = ServiceLocator.getInstance()
    private val flow: AuthFlowPresenter = locator.getUiPresenter()
    private val finishReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, so adding it again would create a second copy.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(
                flow.pendingFragment ?: KeystrokeCollectionCallback(),
                LOADING_FRAGMENT_TAG
            ).commit()
        val filter: IntentFilter =
            IntentFilter(ACTION_FINISH_LOADING_ACTIVITY)

        // Registered as not exported, so only broadcasts from this app can close the activity;
        // onDestroy unregisters it to match this registration.
        ContextCompat.registerReceiver(
            this,
            finishReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        onBackPressedDispatcher.addCallback(this, BackPressedCallback())
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(finishReceiver)
    }

    override fun onStart() {
        super.onStart()
        flow.startActivityIfCachedFragmentExists()
    }

    /**
     * Enabled from creation, so it consumes every back press before the default handling can close
     * the activity.
     */
    class BackPressedCallback internal constructor() : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Back presses are ignored.
        }
    }

    companion object {
        private const val LOADING_FRAGMENT_TAG: String = "LOADING_FRAGMENT_TAG"
        private const val ACTION_FINISH_LOADING_ACTIVITY: String =
            "com.lannono.sdk.action.FINISH_LOADING_ACTIVITY"
    }
}
