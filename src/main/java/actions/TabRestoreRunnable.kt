package actions

import com.client.ipc.IpcActivity

/**
 * Posted after a rotation to put the player of [tab] back into the live container.
 */
class TabRestoreRunnable(private val activity: IpcActivity, private val tab: Int) : Runnable {
    override fun run() {
        activity.showTabFragment(tab)
    }
}
