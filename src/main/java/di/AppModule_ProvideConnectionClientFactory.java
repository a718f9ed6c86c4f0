package di;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that calls the module's provider method.
public final class AppModule_ProvideConnectionClientFactory {
    private AppModule_ProvideConnectionClientFactory() {
    }

    public static uk.co.alviro.android.ConnectionClient provide(app.di.AppModule instance, android.content.Context arg0, uk.co.alviro.auth.TokenContainer arg1, app.config2.BrandConfig arg2, uk.co.alviro.auth.TokenStore arg3) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConnectionClient(arg0, arg1, arg2, arg3));
    }
}
