/*
 * Takes a finished item list, attaches a LedStatusSwitchHandler to the LiveData of each LED switch
 * item, and then hands the whole list to the fragment's adapter.
 */
package fenvatec.ledstatus.ui

import com.module.fenvatec.general.ledstatus.LedStatusFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.ItemBase
import app.list.items.SwitchItem
import app.norverio.CallbackObserver

class LedStatusListHandler(
    fragment: LedStatusFragment,
) : (List<MultiItemEntity>) -> Unit {

    private val fragment: LedStatusFragment = fragment

    override fun invoke(p1: List<MultiItemEntity>) {
        val list = p1
        list.forEach {
            (it as ItemBase<*>).apply {
                when (id) {
                    // doorbell and base station LED switches
                    65536, 65537 -> {
                        val item = it as SwitchItem
                        item.apply {
                            // The observer is bound to viewLifecycleOwner, so callbacks stop when
                            // the fragment's view is destroyed. If the LiveData already holds a
                            // value, that value is delivered once the owner is started, which runs
                            // the switch handler once with the loaded state.
                            liveData.observe(
                                fragment.viewLifecycleOwner,
                                CallbackObserver(1, LedStatusSwitchHandler(fragment, item))
                            )
                        }
                    }
                }
            }
        }

        // The observers are attached before setList, so every switch is wired by the time the
        // adapter receives the list.
        fragment.mAdapter.setList(list)
    }
}
