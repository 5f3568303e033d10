/*
 * Refreshes the alarm status and then hands a new lullaby list to the fragment's adapter. A null
 * list is skipped and leaves the adapter unchanged.
 */
package app.click2

import com.module.basicfunction.lullaby.LullabiesFragment

class LullabyListUpdater(val fragment: LullabiesFragment) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any {
        (it as List<Nothing>?)?.let {
            fragment.viewModel.refreshAlarmStatus()
            fragment.mAdapter.setList(it)
        }
        return Unit
    }
}
