package app.fenvatec.powermanage

import app.list.items.NextItem
import com.module.remotesetting.functionsettings.powermanagement.PowerModeFragment

/**
 * Opens the value picker of a working-mode row when the row is tapped: row 1 the clip length,
 * row 2 the interval between alarms.
 */
class ModeItemChangeHandler(
    private val item: NextItem,
    private val fragment: PowerModeFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) {
            PowerModeFragment.showPickerMenu(fragment, item.id)
        }
    }
}
