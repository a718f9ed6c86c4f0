/*
 * A property delegate holding one untyped value. setValue asks shouldChange first; only when it
 * returns true does it store the new value and then call afterChange with the old and new values.
 * When shouldChange returns false, the value stays as it was and afterChange is skipped.
 */
package property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty(initialValue: Any?) : ReadWriteProperty<Any?, Any?> {

    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        val oldValue = this.value
        if (!shouldChange(property, oldValue, newValue)) {
            return
        }
        this.value = newValue
        afterChange(property, oldValue, newValue)
    }

    protected open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {}

    protected abstract fun shouldChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean

    override fun toString(): String = "ObservableProperty(value=$value)"

}
