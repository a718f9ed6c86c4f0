package binding

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A data-bound property of a BaseObservable: setting a different value notifies the views bound
 * to fieldId (a BR id).
 */
class BindableProperty<T>(private val fieldId: Int, private var value: T) : ReadWriteProperty<BaseObservable, T> {

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        thisRef.notifyPropertyChanged(fieldId)
    }
}

/** The same bindable property under the name the pay breakdown model uses. */
typealias BindableDelegate<T> = BindableProperty<T>
