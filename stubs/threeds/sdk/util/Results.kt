// Stand-in for the 3-D Secure vendor SDK's warnings wrapper (outside code that can't be had).
package threeds.sdk.util

import com.garvatro.threeds.domain.model.Warning

class Results private constructor(val warnings: List<Warning>) {
    companion object {
        fun of(warnings: List<Warning>, onRead: (List<Warning>) -> Unit): Results = Results(warnings).also { onRead(warnings) }
    }
}
