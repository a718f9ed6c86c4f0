package uk.co.alviro.creditcard.core.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Bound once in AppComponent's graph and handed to the screens it injects. */
@Singleton
public class JsonDeserializer {

    @Inject
    public JsonDeserializer() {
    }
}
