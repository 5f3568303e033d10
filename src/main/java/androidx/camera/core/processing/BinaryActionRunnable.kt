/*
 * Runs one of three deferred actions on a pair of objects, chosen by opcode: attaching an observer
 * to an event channel, syncing sound and play state between the full-screen live screen and a play
 * item, or showing grid page controls. Both objects are cast per opcode inside run, so the pair
 * must match the opcode's types or ClassCastException is thrown.
 */
package androidx.camera.core.processing

import com.module.device.devicelist.FullScreenLiveActivity
import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.page.AbstractGridPageAdapter
import livedata.LiveDataScope
import sellevia.EventBus
import app.alert.state.BasePlayViewModel
import app.alert.state.GroupItem
import app.playback4.PreviewPlayer

class BinaryActionRunnable(
    val opcode: Int,
    val first: Any,
    val second: Any
) : Runnable {
    override fun run() {
        when (opcode) {
            1 -> {
                val obserHolder = first as EventBus.Channel<Any?>
                val observerWrapper = second as LiveDataScope<Any?>
                obserHolder.observeForever(observerWrapper)
            }
            4 -> {
                val mainActivity = first as FullScreenLiveActivity
                val basePlayViewModel = second as BasePlayViewModel
                // In multi-select, sound is set opposite to isSoundOn. Otherwise isSoundOn
                // mirrors the player's audio state.
                if (mainActivity.viewModel.multiSelect) {
                    // Example: in multi-select with isSoundOn true, controlSound(false) is called,
                    // and with false or null, controlSound(true) is called.
                    if (mainActivity.viewModel.isSoundOn.value == true) {
                        basePlayViewModel.controlSound(false)
                    } else {
                        basePlayViewModel.controlSound(true)
                    }
                } else {
                    mainActivity.viewModel.isSoundOn.value = basePlayViewModel.player.statusHolder.soundOn
                }
                val str = "playSelected did: " + mainActivity.did + "  " +
                        mainActivity.viewModel.isPlaying.value.toString()
                Log.d("FullScreenLiveActivity", str)
                // Only an explicit false stops playback. A null isPlaying falls to the else branch
                // and starts play.
                if (mainActivity.viewModel.isPlaying.value == false) {
                    // stopPlay is called only when the player reports playing, so an item that is
                    // already stopped is not stopped again.
                    if (basePlayViewModel.player.playing) {
                        basePlayViewModel.stopPlay()
                    }
                    // For a group, the children's players are destroyed only when the group's
                    // play is stopped.
                    if (basePlayViewModel is GroupItem) {
                        for (child in basePlayViewModel.children) {
                            child.player.destroy()
                        }
                    }
                } else {
                    basePlayViewModel.startPlay()
                }
            }
            else -> {
                val gridAdapter = first as AbstractGridPageAdapter<*>
                val nVRLiveFragment = second as NvrLiveFragment
                // Controls are shown only when layoutModeIndex is 0, and any other index does
                // nothing. Every opcode other than 1 and 4 lands in this branch.
                if (gridAdapter.layoutModeIndex == 0) {
                    nVRLiveFragment.showControlsDelayed()
                }
            }
        }
    }
}

/** Releases the player's stream handle. */
private fun PreviewPlayer.destroy() = stop()
