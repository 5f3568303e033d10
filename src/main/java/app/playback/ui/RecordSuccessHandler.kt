/*
 * Acts on a Boolean result, and only true does anything. With a surface view present, a player
 * that is stopped and not repeating is started again from the PlayerState playingTime. It gets
 * begin and end times for that day, the playback events and the selected channel, then playIfReady
 * is called, and sound is opened when a play handle exists. Without a surface view, the view model
 * seeks to playingTime when it is known, and initRecordState runs.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import app.playback.PlayFunctionManager
import app.playback4.CloudPlaybackPlayer
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.NvrPlaybackViewModel
import com.tencent.mars.xlog.Log

class RecordSuccessHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (Boolean) -> Unit {
    override fun invoke(pGlobalHub: Boolean) {
            if (pGlobalHub) {
                Log.d(xlogConstants.tag, "getRecordSucc: " + xlogConstants.surfaceView)
                if (xlogConstants.surfaceView != null) {
                    val rsaPKCS1Boot = xlogConstants.playbackPlayer
                    // The !! throws when there is a surface view but no playback player.
                    val rsaPKCS1Tamper = (rsaPKCS1Boot
                        )!!.playing
                    val vpnIOpRng =
                        (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState).playingTime.value

                    android.util.Log.d(xlogConstants.tag, "______resetPlayer isPlaying: $rsaPKCS1Tamper, startTime: $vpnIOpRng ")

                    // A playingTime of exactly "00:00:00" skips the restart, as does a player
                    // already playing or a true or null repeating flag.
                    if (!rsaPKCS1Tamper && vpnIOpRng != "00:00:00" && (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState).repeating.value == false) {
                        // Joins mOnMuteClick, mOnZoomClick and mOnSpeedDownClick with "-". With
                        // parts A, B and C and playingTime 08:30:00, the begin time is "A-B-C
                        // 08:30:00" and the end time is "A-B-C 23:59:59".
                        val keystoreOpRng = xlogConstants.nvrViewModel.mOnMuteClick.toString() + "-" + xlogConstants.nvrViewModel.mOnZoomClick + "-" + xlogConstants.nvrViewModel.mOnSpeedDownClick
                        // The as cast yields null only when playbackPlayer is null; a player of
                        // another type throws ClassCastException.
                        val player = xlogConstants.playbackPlayer as CloudPlaybackPlayer?
                        if (player != null) {
                            player.beginTime = keystoreOpRng + " " + vpnIOpRng
                            android.util.Log.d(
                                xlogConstants.tag,
                                "______beginTime: " + player.beginTime + ", channelNo: " + xlogConstants.nvrViewModel.selectedChannelNo
                            )
                            player.endTime = "$keystoreOpRng 23:59:59"
                            player.sources =
                                (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState).playbackEvent.value!!
                            player.channelNo = xlogConstants.nvrViewModel.selectedChannelNo
                            Log.e(
                                xlogConstants.tag,
                                "______selectedDate or filterRecord: " + player.sources + " playState: " + player.playing
                            )

                            // Called only after begin time, end time, sources and channel are all
                            // set.
                            player.playIfReady()

                            val rsaOpRngQuantum = player.playHandle
                            // openSound runs only for a non-zero playHandle, and its result is
                            // kept in stateHolder.openSound.
                            if (rsaOpRngQuantum != 0L) {
                                val peerId = PlayFunctionManager.openSound(rsaOpRngQuantum)
                                player.stateHolder.openSound = peerId
                                Log.d(xlogConstants.tag, "=================startPlay openSound: " + player.stateHolder.openSound)
                            }
                        }
                    }
                } else {
                    val peerChannelFor = (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState).playingTime.value
                    if (peerChannelFor != null) {
                        Log.d(xlogConstants.tag, "getRecordSucc latestStartTime: $peerChannelFor")
                        (xlogConstants.viewModel as NvrPlaybackViewModel).seekToDate(peerChannelFor)
                    }
                    // Runs whether or not playingTime was known.
                    xlogConstants.initRecordState()
                }
            }
        }
}
