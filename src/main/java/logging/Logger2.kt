package logging

import android.util.Log
import javax.inject.Inject

/** The logger as the data and SDK layers take it; also callable statically for tagged errors. */
class Logger2 @Inject constructor() : Logger() {

    companion object {
        @JvmStatic
        fun e(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
