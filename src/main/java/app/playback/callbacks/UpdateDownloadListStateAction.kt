/*
 * Sets the player's fullscreen flag to true when the list has entries and to false when it is
 * empty; playerState must hold a value, or the !! throws.
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseDownloadFileFragment

class UpdateDownloadListStateAction(val fragment: BaseDownloadFileFragment) : Function1<List<*>, Unit> {

    override fun invoke(downloadList: List<*>) {
        fragment.actViewModel.playerState.value!!.fullscreen.value = downloadList.size > 0
    }
}
