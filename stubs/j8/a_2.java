package j8;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

/**
 * Stand-in: RxJava's Completable under the obfuscated name j8.a_2 that the Callsign SDK's files import; it hands each
 * subscriber on to the completable source it wraps.
 */
public final class a_2 extends Completable {
    private final CompletableSource source;

    private a_2(CompletableSource source) {
        this.source = source;
    }

    /** The given source as an a_2. */
    public static a_2 wrap(CompletableSource source) {
        return new a_2(source);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
