package helpers

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds analytics and navigation bundles from key-value pairs. */
class Bundler {
    fun toBundle(vararg args: Pair<String, Any?>): Bundle = bundleOf(*args)

    fun toBundle(args: List<Pair<String, Any?>>): Bundle = bundleOf(*args.toTypedArray())
}
