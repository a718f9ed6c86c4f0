/*
 * Names the Placeholder view's styleable array and, inside it, the indexes of its colour,
 * dimension, drawable and string attributes, for Kotlin callers.
 */
package styleable

import uk.co.alviro.creditcard.R

/**
 * Styleable ids of the Placeholder view.
 */
object AttributeResources {
    val Placeholder = R.styleable.Placeholder
    val Placeholder_exampleColor = R.styleable.Placeholder_exampleColor
    val Placeholder_exampleDimension = R.styleable.Placeholder_exampleDimension
    val Placeholder_exampleDrawable = R.styleable.Placeholder_exampleDrawable
    val Placeholder_exampleString = R.styleable.Placeholder_exampleString
}
