package uk.co.alviro.creditcard.app;

import U7.a_2;

/**
 * Declares no members; it only combines the three listed interfaces.
 */
public abstract class DefaultBinding implements
    N7.d_2,
    R7.c_2.d_2,
    a_2
{

}
