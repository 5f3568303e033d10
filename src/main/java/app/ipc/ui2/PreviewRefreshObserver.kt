/*
 * On each emission it reopens the stream menu, using the activity's current device and the
 * fragment view model's streamTypes as they are at that moment.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewRefreshObserver(private val fragment: IpcPreviewFragment) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        val fragment = fragment;
        fragment.showStreamMenu(
            deviceInfo = fragment.activityViewModel.currentDevice(),
            streamTypes = IpcPreviewFragment.getViewModel(fragment).streamTypes
        )
    }
}
