package actions

import com.client.ipc.IpcActivity

/**
 * Shows the live or playback player for each tab index taken from pageIndex.
 */
class ScheduleLauncherObserver(private val activity: IpcActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.showTabFragment(index)
    }
}
