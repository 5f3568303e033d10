/*
 * After startup, logs the received number and opens the /app/Main route with fade animations,
 * finishing StartupActivity; the number itself does not affect navigation.
 */
package app.home

import navigation.ArouterNavigator
import com.module.home.R
import com.module.home.StartupActivity
import com.tencent.mars.xlog.Log

/**
 * 启动过后进入跳转动作
 */
class StartupJumpNext(private val activity: StartupActivity) : (Long) -> Unit {
    override fun invoke(number: Long) {
        Log.i("StartupActivity", "=======>jumpNext, number: $number")
        ArouterNavigator.navigate(
            activity, "/app/Main", finishCurrent = true, enterAnim = R.anim.fade_in, exitAnim = R.anim.fade_out,
        )
    }
}
