/*
 * Abstract type joining Hilt's ViewModelComponent, the view model factories entry point and
 * GeneratedComponent, with no members of its own.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class DefaultBinding implements
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent
{

}
