package app.ui.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * A popup's settings, as far as finding its owner activity needs them.
 */
interface BasePopupBuilder {
    val contentView: View?

    object ActivityResolver {
        /** The activity the popup's content view lives in, unwrapping context wrappers. */
        fun findActivity(builder: BasePopupBuilder): Activity? {
            var context: Context? = builder.contentView?.context
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }
    }
}
