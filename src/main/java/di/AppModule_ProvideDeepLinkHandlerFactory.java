package di;

// Written by tools/DaggerHelpers.java from AppComponent's calls: the class Dagger generates
// beside the graph that calls the module's provider method.
public final class AppModule_ProvideDeepLinkHandlerFactory {
    private AppModule_ProvideDeepLinkHandlerFactory() {
    }

    public static app.mapper.ApiResponseMapper provide(app.di.AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeepLinkHandler());
    }
}
