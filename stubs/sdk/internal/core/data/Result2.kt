// Stand-in for the 3-D Secure vendor SDK's step result (outside code that can't be had).
package sdk.internal.core.data

sealed class Result2<out T> {
    data class Success<T>(val value: T) : Result2<T>()
    data class IoError(val error: Exception) : Result2<Nothing>()
}
