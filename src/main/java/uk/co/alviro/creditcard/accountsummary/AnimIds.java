/*
 * Holds one animation resource id as a mutable static int.
 */
package uk.co.alviro.creditcard.accountsummary;

public abstract class AnimIds {
    public static int anim = 2130771980;
}
