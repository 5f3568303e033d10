package navigation

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard

/**
 * Opens the route a postcard was built for, started from the given context.
 */
object RouteNavigator {

    @JvmStatic
    fun navigate(context: Context, postcard: Postcard) {
        postcard.navigation(context)
    }
}
