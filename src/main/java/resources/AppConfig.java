package resources;

import uk.co.alviro.creditcard.core.model.data.Env;

public abstract class AppConfig {
    /**
     * The environment is fixed here; nothing switches it at run time.
     */
    public static final Env ENV = Env.PROD;

    /** The build type, a release build like the production environment above. */
    public static final String BUILD_TYPE = "release";
}
