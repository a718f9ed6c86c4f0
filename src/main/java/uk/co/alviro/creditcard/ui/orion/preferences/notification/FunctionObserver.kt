/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash come from the wrapped lambda, so
 * two wrappers around one function count as the same observer.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 *  Function Observer
 */
private class FunctionObserver(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*> = delegate


    override fun onChanged(value: Any?)
    {
        delegate.invoke(value)
    }

    override fun equals(other: Any?): Boolean
    {
        // Matches any observer that exposes a function delegate, not only this class.
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else
            false
    }

    override fun hashCode(): Int
    {
        return functionDelegate.hashCode()
    }
}
