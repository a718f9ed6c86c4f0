/*
 * Abstract type combining Hilt's fragment getContext fix entry point, the activity-retained
 * component builder entry point, GeneratedComponent and NewDayAppInjector, so one component of
 * this type casts to any of them.
 */
package uk.co.alviro.creditcard.app;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppInjectableBinding
    implements FragmentGetContextFix.FragmentGetContextFixEntryPoint
    , HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
    , GeneratedComponent
    , NewDayAppInjector
{
    
}
