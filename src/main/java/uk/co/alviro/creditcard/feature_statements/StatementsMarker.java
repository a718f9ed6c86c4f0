/*
 * Declares an empty abstract class: no fields, methods or state.
 */
package uk.co.alviro.creditcard.feature_statements;

public abstract class StatementsMarker {
}
