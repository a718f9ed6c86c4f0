/*
 * Empty abstract class in this package with no fields or methods.
 */
package uk.co.alviro.creditcard.app;

public abstract class AppMarkerX {
}
