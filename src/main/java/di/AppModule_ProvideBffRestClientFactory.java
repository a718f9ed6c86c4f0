package di;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that calls the module's provider method.
public final class AppModule_ProvideBffRestClientFactory {
    private AppModule_ProvideBffRestClientFactory() {
    }

    public static uk.co.alviro.bff_rest.BffRestApi provide(app.di.AppModule instance, android.content.Context arg0, app.config2.BrandConfig arg1, uk.co.alviro.android.ConnectionClient2 arg2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBffRestClient(arg0, arg1, arg2));
    }
}
