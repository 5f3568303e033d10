package com.module.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import navigation.ArouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.module.base.BaseActivity
import com.module.base.app.BaseApplication
import com.tencent.mars.xlog.Log
import app.home.StartupJumpNext
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

@Route(path = "/app/Launcher")
class StartupActivity : BaseActivity() {
    private var hasStarted = false

    @SuppressLint("MissingSuperCall")
    public override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Log.d("StartupActivity", "onCreate, flags: %x", intent.flags)
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (intent.extras == null || !intent.extras!!.containsKey("intent_list")) {
                finish()
                return
            }
        }

        if (intent.extras != null && intent.extras!!.containsKey("intent_list")) {
            val postcard = ARouter.getInstance().build("/app/Translucent").with(intent.extras)
            ArouterNavigator.navigate(this, postcard, true)
            return
        }

        val wic = ViewCompat.getWindowInsetsController(window.decorView)
        if (wic != null) {
            wic.show(WindowInsetsCompat.Type.statusBars())
            wic.hide(WindowInsetsCompat.Type.navigationBars())

            wic.isAppearanceLightStatusBars = true
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        )

        Log.i("StartupActivity", "showMainView")
        val curTime = System.currentTimeMillis()
        val delay = 200 - (System.currentTimeMillis() - curTime)

        val delayMs = if (delay <= 0) 1L else delay
        Log.i("StartupActivity", "delay %d milliseconds to jumpNext", delayMs)
        Observable.timer(delayMs, TimeUnit.MILLISECONDS).subscribe(StartupJumpNext(this))
    }

    override fun onStart() {
        super.onStart()
        if (!hasStarted) {
            val application = BaseApplication.sInstance
            app.util.AppUtils.isActive = application.initialized

            application.initialized = false
            hasStarted = true
        }
    }
}
