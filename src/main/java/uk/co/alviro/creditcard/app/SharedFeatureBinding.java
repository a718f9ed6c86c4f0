package uk.co.alviro.creditcard.app;

import S7.a_2;

/**
 * Declares no members; it only combines the listed interfaces.
 */
public abstract class SharedFeatureBinding
    implements N7.b_2
    , a_2.a_3
    , S7.b_2.d_2
    , U7.a_2
{
}
