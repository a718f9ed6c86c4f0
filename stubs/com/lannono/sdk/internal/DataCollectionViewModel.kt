package com.lannono.sdk.internal

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * Stand-in for the Callsign SDK's data-collection view model (vendor code that can't be had): built by
 * DataCollectionViewModelFactory over the collector, the bundle writer and the context it is given; no bundled file
 * calls its members.
 */
class DataCollectionViewModel(
    val dataCollector: DataCollector,
    val bundleWriter: CallsignBundleWriter,
    val context: Context
) : ViewModel()
