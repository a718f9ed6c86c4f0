package resources;

import uk.co.alviro.creditcard.core.model.data.Env;

public abstract class AppConfig {
    /**
     * The environment is fixed here; nothing switches it at run time.
     */
    public static final Env ENV = Env.PROD;
}
