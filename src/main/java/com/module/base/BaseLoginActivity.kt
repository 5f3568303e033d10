/*
 * Base activity that rebuilds per-user configuration and keeps one shared floating view attached
 * to the activity in front. onCreate logs the class and its Route annotation. When the app is
 * neither active nor loading, a token is stored, and the class is not LoginActivity or
 * StartupActivity, it creates the user configuration and posts init_db and LoginBackgroundEvent.
 * onStart moves the floating view into this activity's content frame, and onStop takes it out
 * again.
 */
package com.module.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.util.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mars.xlog.Log
import com.obrora.uikit.floating.FloatingListView
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.config.UserConfiguration
import floating.FloatingViewHolder
import sellevia.EventBus
import java.lang.ref.WeakReference

open class BaseLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i(
            "BaseLoginActivity",
            "<<${javaClass.simpleName}>> onCreate, isColdLaunch: ${AppUtils.isActive}"
        )
        val annotation = javaClass.getAnnotation(Route::class.java)
        annotation?.let {
            Log.i(
                "BaseLoginActivity",
                "<<${javaClass.simpleName}>> annotation, name:${it.name}, path: ${it.path} extras: ${it.extras}"
            )
        }
        // Runs only when AppUtils reports the app as neither active nor loading. Otherwise the
        // existing configuration is kept.
        if (!AppUtils.isActive && !AppUtils.isLoading) {
            val keySet = ConfigStore.reservedKeys
            // 判断是否为登录状态
            val token = ConfigStore.ConfigHolder.getAccountConfig().getToken()
            // An empty or missing token, or the login and startup screens, skip the rebuild.
            if (token.isNullOrEmpty() ||
                javaClass.simpleName in arrayOf("LoginActivity", "StartupActivity")
            ) return
            ConfigStore.ConfigHolder.getAccountConfig().apply {
                // getLatestUserId() must be non-null here, or the !! throws.
                AppUtils.cachedText = getLatestUserId()!!
                // Example: region R1 and user U7 give the key "R1_U7" and the configuration name
                // "R1_U7_config". init_db later receives "U7_R1", in the reverse order.
                val userInfoKey = "${getLastRegionCode()}_${getLatestUserId()!!}"
                val userConfigName = when {
                    TextUtils.isEmpty(userInfoKey) -> "config"
                    else -> "${userInfoKey}_config"
                }
                if (userInfoKey == "global") {
                    if (ConfigStore.accountConfig == null) {
                        synchronized(ConfigStore::class.java) {
                            if (ConfigStore.accountConfig == null) {
                                ConfigStore.accountConfig =
                                    AccountConfiguration(this@BaseLoginActivity, userConfigName)
                            }
                        }
                    }
                } else {
                    ConfigStore.userConfig = UserConfiguration(this@BaseLoginActivity, userConfigName)
                }
                // Unlike in the key above, the region code is asserted non-null here, so a null
                // region throws at this post.
                EventBus.get(String::class.java, "init_db").post("${getLatestUserId()!!}_${getLastRegionCode()!!}")
                EventBus.get("LoginEvents", "LoginBackgroundEvent", Boolean::class.java).post(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        FloatingViewHolder.let { holder ->
            val parentContent: FrameLayout =
                window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            // With no floating view yet, only the parent is recorded. It is held weakly so it does
            // not keep this activity's views alive.
            if (holder.floatingView == null) {
                holder.floatingParent = WeakReference(parentContent)
            } else {
                if (holder.floatingView?.parent != parentContent) {
                    // A view still inside another activity's frame is detached first, because a
                    // view can have only one parent.
                    if (holder.floatingView!!.parent != null) {
                        (holder.floatingView!!.parent as ViewGroup).removeView(holder.floatingView)
                    }
                    holder.floatingParent = WeakReference(parentContent)
                    // The layout params are reset from FloatingListView for the new frame. The
                    // cast fails for any other view type.
                    holder.floatingView!!.layoutParams =
                        (holder.floatingView as FloatingListView).getFloatingLayoutParams()
                    parentContent.addView(holder.floatingView)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        FloatingViewHolder.let { holder ->
            val parentContent: FrameLayout =
                window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            holder.floatingView?.let {
                if (ViewCompat.isAttachedToWindow(it)) {
                    parentContent.removeView(it)
                }
                // The parent is cleared only if it is still this frame. When a new activity
                // starts, its onStart runs before this onStop, and this check keeps the parent it
                // has just recorded.
                holder.floatingParent?.let { parent ->
                    if (parent.get() == parentContent) holder.floatingParent = null
                }
            }
        }
    }
}
