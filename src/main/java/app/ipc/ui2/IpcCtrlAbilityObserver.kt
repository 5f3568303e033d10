/*
 * Rebuilds the live menu whenever an ability update arrives, passing the current fullscreen state,
 * and stores it on the fragment. It then publishes the number of five-item pages and whether more
 * than one page exists, before handing the list to the adapter.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment
import com.client.ipc.viewmodel.IpcCtrlViewModel
import com.tencent.mars.xlog.Log

class IpcCtrlAbilityObserver(private val fragment: IpcCtrlFragment) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        Log.d("IpcCtrlFragment", "observe ability update")
        val fragment = fragment;
        val activityViewModel = fragment.activityViewModel
        fragment.menuItems = activityViewModel.buildLiveMenu(
                activityViewModel.activityModel,
                activityViewModel.playerState.value?.fullscreen?.value == true,
                false
        )

        // Page count is the item count divided by 5, rounded up. Example: 12 items give 3 pages
        // and 10 give 2. A null menu throws here.
        val pages = if ((fragment.menuItems?.size!! % 5) == 0) {
            fragment.menuItems?.size!! / 5
        } else {
            (fragment.menuItems?.size!! / 5) + 1
        }

        fragment.viewModel.modeState.value.value = pages
        fragment.viewModel.playingState.value.value =
            fragment.menuItems!!.size > 5


        fragment.getAdapter().setList(fragment.menuItems)
    }


}
