/*
 * Shows a new list in the exception fragment's adapter and subscribes each row's LiveData under
 * the fragment's view lifecycle. Switch rows report changes to the view model through
 * ExceptionItemUpdater. NextItem rows open the buzzer menu dialog through
 * ChannelMenuDialogLauncher.
 */
package app.norverio

import com.module.fenvatec.general.exception.ExceptionFragment
import app.list.items.NextItem
import app.list.items.SwitchItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.doorbell.handlers.SecondaryTagObserver

class ExceptionListObserver(
        val fragment: ExceptionFragment
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        fragment.mAdapter.setList(list as Collection<MultiItemEntity>)
        list.forEach {
            if (it is SwitchItem) {
                val liveData = it.liveData
                val owner = fragment.viewLifecycleOwner
                val updater = ExceptionItemUpdater(
                        fragment,
                        it as MultiItemEntity
                )
                // LiveData hands its current value to a new observer once the owner is active, so
                // a row that already holds a value fires its handler right after subscribing.
                liveData.observe(owner, SecondaryTagObserver(26, updater))
            } else {
                if (it is NextItem) {
                    it.enabledLiveData.observe(
                            fragment.viewLifecycleOwner,
                            CallbackObserver(
                                    0,
                                    ChannelMenuDialogLauncher(fragment)
                            )
                    )
                }
            }
        }
    }
}
