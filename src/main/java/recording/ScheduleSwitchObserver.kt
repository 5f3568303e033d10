/*
 * Expands or collapses the adapter row of one item to follow its switch value, then reports the
 * toggle to the view model.
 */
package recording

import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import app.list.items.ItemBase

internal class ScheduleSwitchObserver(
    private val fragment: RecordingFragment,
    private val item: ItemBase<*>
) : (Boolean?) -> Unit {
    override fun invoke(isChecked: Boolean?) {
        val adapter = fragment.adapter!!
        // indexOf returns -1 if the item is not in adapter.data.
        val index = adapter.data.indexOf(item)
        // A null value counts as unchecked and collapses the row.
        if (isChecked == true) {
            adapter.expand(index, true, true)
        } else {
            adapter.collapse(index, true, true)
        }
        fragment.recordingViewModel.onItemToggled(item)
    }
}
