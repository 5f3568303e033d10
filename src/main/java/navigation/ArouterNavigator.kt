package navigation

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens ARouter routes. A route that LoginInterceptor stops opens /login/Login instead, with the
 * stopped route's path as string extra "path", so the login screen can go on to it afterwards.
 */
object ArouterNavigator {

    /**
     * [flags] are Intent flags (0 for none); [enterAnim] and [exitAnim] are transition anims (-1
     * for none). With [finishCurrent] an Activity [context] finishes once the route is open.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(
        context: Context,
        path: String,
        flags: Int = 0,
        finishCurrent: Boolean = false,
        enterAnim: Int = -1,
        exitAnim: Int = -1
    ) {
        val postcard = ARouter.getInstance().build(path)
            .withFlags(flags)
            .withTransition(enterAnim, exitAnim)
        navigate(context, postcard, finishCurrent)
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, postcard: Postcard, finishCurrent: Boolean = false) {
        postcard.navigation(context, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                if (finishCurrent && context is Activity) {
                    context.finish()
                }
            }

            override fun onInterrupt(postcard: Postcard) {
                ARouter.getInstance().build("/login/Login")
                    .withString("path", postcard.path)
                    .navigation(context)
            }
        })
    }

    /** The route registered for [path], or null when no module registers it. */
    @JvmStatic
    fun findRouteMeta(path: String): RouteMeta? {
        val postcard = ARouter.getInstance().build(path)
        return try {
            LogisticsCenter.completion(postcard)
            postcard
        } catch (e: NoRouteFoundException) {
            null
        }
    }
}
