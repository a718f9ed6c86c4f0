package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's writer of the collected data bundle (vendor code that can't be had):
 * DataCollectionViewModelFactory names the type only.
 */
class CallsignBundleWriter
