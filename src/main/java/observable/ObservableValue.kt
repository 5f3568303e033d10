/*
 * Wraps a value as a property delegate whose setter calls the beforeChange hook first.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableValue<V>(var value: V) {

    open fun beforeChange(property: KProperty<*>) {}

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }


    /**
     * The hook runs while value still holds the old state; direct writes to value skip it.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        beforeChange(property)
        this.value = value
    }

}
