/*
 * Creates DataCollectionViewModel instances for a ViewModelProvider, passing in the collector,
 * bundle writer and context the factory was built with. Any other requested class raises
 * IllegalArgumentException.
 */
package com.lannono.sdk.internal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DataCollectionViewModelFactory(private val dataCollector: DataCollector, private val bundleAdder: CallsignBundleWriter, private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also accepts supertypes such as ViewModel itself, since DataCollectionViewModel can
        // be assigned to them.
        if (modelClass.isAssignableFrom(DataCollectionViewModel::class.java)) {

            return DataCollectionViewModel(dataCollector, bundleAdder, context) as T

        }
        else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
