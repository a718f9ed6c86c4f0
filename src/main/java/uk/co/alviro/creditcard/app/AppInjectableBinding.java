package uk.co.alviro.creditcard.app;

import O7.a_2;

/**
 * Includes NewDayAppInjector, which NewDayApplicationBase.inject casts its component to.
 */
public abstract class AppInjectableBinding
    implements a_2.a_3
    , S7.b_2.b_3
    , U7.a_2
    , NewDayAppInjector
{
    
}
