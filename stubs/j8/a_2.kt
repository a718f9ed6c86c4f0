// Stand-in: RxJava's Completable under the obfuscated name j8.a_2 that the SDK's Java files import.
package j8

import io.reactivex.Completable
import io.reactivex.CompletableObserver

/** RxJava's Completable under its obfuscated name: it completes or fails as [source] does. */
@Suppress("ClassName")
class a_2(private val source: Completable) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)
}
