package injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/** Fills a base fragment's fields from the app's graph, through the injector the application hands out. */
object FragmentInjector {
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)
}
