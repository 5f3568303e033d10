/*
 * Stores each received file name as the playback view model's pendingText.
 */
package com.client.ipc.fragment

class PlaybackFileNameUpdater(
    private val fragment: IpcPlaybackFragment
) : Function1<String, Unit> {

    override fun invoke(fileName: String) {
        fragment.playbackViewModel.pendingText = fileName
    }
}
