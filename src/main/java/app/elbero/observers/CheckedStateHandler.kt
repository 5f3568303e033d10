/*
 * Applies a Boolean value to the fragment's switch and passes it on to setCheckedState; any other
 * value throws at the cast.
 */
package app.elbero.observers

import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment

class CheckedStateHandler( //更新checkbox状态
    val fragment: LineCrossingFragment
) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val boolean = value as Boolean
        with(fragment) {
            with(binding) {
                switchCompat.isChecked = boolean
                setCheckedState(boolean)
            }
        }
    }
}
