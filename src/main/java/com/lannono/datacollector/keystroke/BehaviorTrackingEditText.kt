package com.lannono.datacollector.keystroke

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lannono.datacollector.CollectionDetails
import com.lannono.datacollector.behavior.SensorTrackerConfig
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.lannono.sdk.internal.KeystrokeTracker
import com.lannono.sdk.internal.KeystrokeTextWatcher
import com.lannono.sdk.internal.SdkComponents

/**
 * An [AppCompatEditText] that tracks keystroke behavior through a [KeystrokeTextWatcher].
 *
 * [initialize] needs to be called before collected data is sent.
 */
open class BehaviorTrackingEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        initializeTextWatcher(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeTextWatcher(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int) : super(
        context,
        attrs,
        defaultStyle
    ) {
        initializeTextWatcher(context)
    }

    /**
     * Stays null until initializeTextWatcher runs in a constructor body, so overrides reach it
     * with safe calls.
     */
    private var mTextWatcher: KeystrokeTextWatcher? = null

    /**
     * Every constructor runs this, so the watcher tracks only ORIENTATION at the UI rate and stays
     * attached for the view's lifetime.
     */
    private fun initializeTextWatcher(context: Context) {
        // Sensor config tracking orientation at the UI sampling rate
        val builder =
            SensorTrackerConfig.Builder().apply {
                sensors += SensorTrackerConfig.Sensor.ORIENTATION
                samplingRate = SensorTrackerConfig.SamplingRate.UI
            }
        val sensorTrackerConfig = SensorTrackerConfig(builder.sensors, builder.samplingRate)

        mTextWatcher =
            KeystrokeTextWatcher(KeystrokeTracker(context, sensorTrackerConfig))
        addTextChangedListener(mTextWatcher)
    }

    /**
     * Sets the [collectionDetails] and [displayValue] on the text watcher and attaches the SDK's request signer.
     *
     * @throws CallsignSdkNotInitializedException if the SDK has not been initialized
     */
    open fun initialize(collectionDetails: CollectionDetails, displayValue: Boolean) {
        // A null signer means the SDK is not initialized. collectionDetails and displayValue are
        // still assigned before the throw.
        val clientSigner = SdkComponents.getInstance().collectData()

        mTextWatcher!!.apply {
            this.collectionDetails = collectionDetails
            suppressLength = !displayValue
            requestSigner = clientSigner
                ?: throw CallsignSdkNotInitializedException("SDK needs to be initialized prior to collecting KeystrokeData")
        }
    }

    /**
     * The returned value is never changed. It is copied to the watcher only while displayValue is
     * false.
     */
    override fun getSelectionStart(): Int {
        val selectionStart = super.getSelectionStart()
        mTextWatcher?.let { textWatcher ->
            if (textWatcher.suppressLength) {
                textWatcher.eventIndex = selectionStart
            }
        }

        return selectionStart
    }

    /**
     * The collector is reset and stopped, but the text watcher stays attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTextWatcher?.run {
            tracker.reset()
            tracker.stop()
        }
    }

    /**
     * Stops collecting and passes the collected data on to [callback].
     */
    open fun sendCollectedData(callback: KeystrokeCollectionCallback?) {
        // Order: the collector is reset and stopped before its buffer is read, and the callback is
        // set before the data is built.
        mTextWatcher!!.run {
            tracker.reset()
            tracker.stop()

            this.keystrokeCallback = callback
            this.collect(tracker.bufferToList())
        }
    }
}
