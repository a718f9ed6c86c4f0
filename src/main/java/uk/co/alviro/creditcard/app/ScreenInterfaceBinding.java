package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's fragment component as Hilt declares it: the view-model factories of a fragment.
 * AppComponent's fragment component extends it.
 */
public abstract class ScreenInterfaceBinding implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint {
}
