package config;

import dagger.Module;

/** A module that AppComponent's builder makes and holds; it binds nothing of its own. */
@Module
public final class ConfigModule {
}
