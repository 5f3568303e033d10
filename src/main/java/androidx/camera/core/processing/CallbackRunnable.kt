/*
 * Performs one of eight deferred screen actions chosen by opcode, each against a receiver cast to
 * the type that opcode expects. The actions are enabling orientation detection (two branches),
 * hiding the playback loading and tip, ending a half-duplex talk, starting a search animation,
 * closing the full-screen live screen with a result, setting a player's video proportion, or
 * showing the soft keyboard. run keeps no state of its own. Every effect goes to the receiver or
 * to global helpers, and a receiver of the wrong type throws ClassCastException.
 */
package androidx.camera.core.processing

import android.app.Activity
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.albums.AlbumsOrientationLock
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.client.ipc.IpcActivity
import com.module.albums.AlbumsActivity
import com.module.basicfunction.BasePlaybackViewModel
import com.module.basicfunction.R
import com.module.basicfunction.fragment.BasePlaybackFragment
import com.module.basicfunction.talk.HalfDuplexViewModel
import com.module.device.add.wireless.pre.SearchDeviceFragment
import com.module.device.devicelist.FullScreenLiveActivity
import com.obrora.uikit.edittext.SeparatedEditText
import ipc.IpcOrientationLock
import app.alert.state.BasePlayViewModel
import app.playback.PlayFunctionManager
import player.BasePlayer
import app.playback4.PreviewPlayer

class CallbackRunnable(val opcode: Int, val receiver: Any) : Runnable {
    override fun run() {
        when (opcode) {
            3 -> {
                val activity = receiver as IpcActivity
                val detector = activity.controller
                val applicationContext: Context = activity.applicationContext
                detector.enable(applicationContext, IpcOrientationLock(activity))
            }
            5 -> {
                val activity = receiver as AlbumsActivity
                val detector = activity.orientationDetectorLazy.value
                val applicationContext: Context = activity.applicationContext
                detector.enable(applicationContext, AlbumsOrientationLock(activity))
            }
            6 -> {
                val fragment = receiver as BasePlaybackFragment<*, *>
                val data: MutableLiveData<Boolean> =
                    (fragment.functionViewModel() as BasePlaybackViewModel).loadingVisible()
                // Setting value on a MutableLiveData requires the main thread, so this branch must
                // run there.
                data.value = false
                (fragment.functionViewModel() as BasePlaybackViewModel).tipVisible().value = false
            }
            7 -> {
                val model = receiver as HalfDuplexViewModel
                // Talking is stopped before the time-limit toast is shown.
                model.callback.onStop()
                ToastUtils.showShort(R.string.talk_time_limit)
            }
            8 -> {
                val fragment = receiver as SearchDeviceFragment
                // rotateAnimator must be set, or !! throws.
                val animator: ObjectAnimator = fragment.rotateAnimator!!
                animator.start()
            }
            9 -> {
                val activity = receiver as FullScreenLiveActivity
                val intent = Intent()
                val item: BasePlayViewModel? = activity.viewModel.currentItem
                // A null current item sends false, so the hasExchangeVideo extra is always present
                // in the result.
                intent.putExtra("hasExchangeVideo", item?.hasExchangeVideo ?: false)
                // The result is set before finish so that the caller receives it together with
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            10 -> {
                val player: BasePlayer = receiver as PreviewPlayer
                // The proportion is applied through the player's playHandle. The receiver must be
                // a PreviewPlayer even though it is then used as a BasePlayer.
                PlayFunctionManager.setVideoProportion(player.playHandle, "full window")
            }
            else -> {
                // Any opcode other than 3 and 5 to 10 lands here and needs a SeparatedEditText.
                val view: View = receiver as SeparatedEditText
                // "input_method" is the Context.INPUT_METHOD_SERVICE name, so the cast to
                // InputMethodManager below holds. Flag 0 asks for no special show mode.
                val systemService = view.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 0)
            }
        }
    }
}

/** The playback screen's view model. */
private fun BasePlaybackFragment<*, *>.functionViewModel() = viewModel

/** Whether the playback loading indicator shows. */
private fun BasePlaybackViewModel.loadingVisible() = loadingState

/** Whether the playback status tip shows. */
private fun BasePlaybackViewModel.tipVisible() = playbackStatusFlag

/** Whether the item's player shows its video on the swapped surface. */
private val BasePlayViewModel.hasExchangeVideo: Boolean get() = player.exchangeSurface
