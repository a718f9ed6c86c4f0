package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's activity component as Hilt declares it: the view-model factories of an activity and
 * the fragment components it builds. AppComponent's activity component extends it.
 */
public abstract class FeatureHubBinding implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
