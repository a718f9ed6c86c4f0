package di;

import androidx.lifecycle.ViewModel;
import app.viewmodel.MapViewModelFactory;
import dagger.Module;
import dagger.Provides;
import java.util.Map;
import javax.inject.Provider;

/** Provides the view-model factory over the map of view models that the graph binds. */
@Module
public final class ViewModelFactoryModule {

    private ViewModelFactoryModule() {
    }

    @Provides
    public static MapViewModelFactory provideFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new MapViewModelFactory(viewModels);
    }
}
