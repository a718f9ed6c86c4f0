/*
 * Abstract type combining Hilt's ActivityRetainedComponent, the activity component builder entry
 * point, the activity-retained lifecycle entry point and GeneratedComponent; it adds no members.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SharedFeatureBinding
    implements ActivityRetainedComponent
    , ActivityComponentManager.ActivityComponentBuilderEntryPoint
    , HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
    , GeneratedComponent
{
}
