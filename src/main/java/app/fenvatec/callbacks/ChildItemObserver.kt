package app.fenvatec.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.list.items.ItemBase
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

/**
 * Observes one settings row and hands every change of its value to the page's view model: kind 0
 * the deterrence page, kind 1 the continuous recording page.
 */
class ChildItemObserver(
    private val fragment: Fragment,
    private val item: ItemBase<*>,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (fragment as DeterrenceFragment).viewModel.applyItemChange(item)
            1 -> (fragment as RecordingFragment).recordingViewModel.onItemToggled(item)
        }
    }
}
