package app.ui.window

import android.view.ViewGroup
import android.view.Gravity
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.popup.BasePopupBuilder

/**
 * A popup window that tells its listeners when it is shown and dismissed, and can dim the screen
 * behind it while it is up.
 */
class PopupMenuWindow(context: Context) : PopupWindow(context), PopupWindow.OnDismissListener {

    fun interface ShowListener {
        fun onShow(window: PopupMenuWindow)
    }

    var showListeners = ArrayList<ShowListener>()

    var dismissListeners = ArrayList<PopupWindow.OnDismissListener>()

    var alphaHelper: AlphaHelper? = null

    fun addShowListener(listener: ShowListener) {
        showListeners.add(listener)
    }

    fun addDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListeners.add(listener)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        showListeners.forEach { it.onShow(this) }
    }

    override fun onDismiss() {
        dismissListeners.forEach { it.onDismiss() }
    }

    /** Dims the activity behind the popup to alpha; 1 is no dimming. */
    fun updateBackgroundAlpha(alpha: Float) {
        val activity = contentView?.context as? Activity ?: return
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    /** Dims the screen while the popup shows and restores it on dismiss. */
    class AlphaHelper : ShowListener, PopupWindow.OnDismissListener {
        var alpha = 1.0f
        private var window: PopupMenuWindow? = null

        override fun onShow(window: PopupMenuWindow) {
            this.window = window
            window.updateBackgroundAlpha(alpha)
        }

        override fun onDismiss() {
            window?.updateBackgroundAlpha(1.0f)
        }
    }

    /** Dismisses the popup when its activity is destroyed, so the window does not leak. */
    class DismissHelper(activity: Activity, private val window: PopupWindow?) : DefaultLifecycleObserver {
        init {
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            window?.dismiss()
        }
    }

    /**
     * The settings of a popup before and after it is created. Size defaults to WRAP_CONTENT and
     * gravity to TOP|START until the content view decides.
     */
    class PopupMenuBuilder<T>(val context: Context) : BasePopupBuilder {
        override var contentView: View? = null
        var popupWindow: PopupMenuWindow? = null
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        var gravity = Gravity.TOP or Gravity.START
        var focusable = false
        var touchable = false
        var elevation = 0f
        var showListeners = ArrayList<ShowListener>()
        var dismissListeners = ArrayList<PopupWindow.OnDismissListener>()

        fun isCreated(): Boolean = popupWindow != null

        fun applyGravity(gravity: Int) {
            this.gravity = gravity
        }
    }
}
