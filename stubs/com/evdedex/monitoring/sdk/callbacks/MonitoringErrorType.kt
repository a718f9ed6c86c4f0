// Stand-in for the chat vendor monitoring SDK's error types (outside code that can't be had).
package com.evdedex.monitoring.sdk.callbacks

enum class MonitoringErrorType { NOT_INITIALIZED, PARAMETERS_ERROR, REQUEST_ERROR }
