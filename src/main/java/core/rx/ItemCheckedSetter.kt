package core.rx

import app.devicesettings.ui.ItemConfig

/** Sets the checked state of an individual [ItemConfig] when a toggle result is received. */
internal class ItemCheckedSetter(private val item: ItemConfig) : Function1<Any?, Unit> {
    override fun invoke(checked: Any?) {
        // A null or non-Boolean value makes this cast throw.
        item.checked = checked as Boolean
    }
}
