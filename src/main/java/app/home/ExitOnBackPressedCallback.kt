/*
 * Handles back presses as a double-press exit, with lastBackPressedTime on the activity as the
 * state shared between presses.
 */
package app.home

import android.os.Process
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.module.home.MainActivity
import com.module.home.R
import com.tencent.mars.xlog.Log
import kotlin.system.exitProcess

/**
 * 双击退出应用处理
 */
class ExitOnBackPressedCallback(private val activity: MainActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val currentTime = System.currentTimeMillis()
        // A press more than 1000 ms after the recorded one only restarts the window; presses at
        // 5000 and 5800 exit, since 800 is not above 1000.
        if (currentTime - activity.lastBackPressedTime > 1_000L) {
            activity.lastBackPressedTime = currentTime
            ToastUtils.showShort(R.string.login_toast_press_again_to_exit)
        } else {
            // Flushes buffered log output before the process is killed, so it is not lost.
            Log.appenderFlush(true)
            ActivityUtils.getActivityList().forEach { runningActivity ->
                runningActivity.finish()
                // Zero animations mean finishing every activity shows no transition.
                runningActivity.overridePendingTransition(0, 0)
            }
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
}
