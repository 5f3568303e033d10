package floating

import android.widget.FrameLayout
import com.blankj.utilcode.util.Utils
import com.obrora.uikit.floating.FloatingLayout
import com.obrora.uikit.floating.FloatingListView
import java.lang.ref.WeakReference

/**
 * The one floating alarm list of the app and the content frame of the activity it is shown in.
 * Each activity moves it into its own frame when it starts.
 */
object FloatingViewHolder {
    var floatingView: FloatingLayout? = null
    var floatingParent: WeakReference<FrameLayout>? = null

    /**
     * Creates the list on first use and adds it to the current frame, if there is one.
     */
    fun prepare() {
        synchronized(this) {
            if (floatingView != null) return
            val view = FloatingListView(Utils.getApp())
            view.layoutParams = view.getFloatingLayoutParams()
            floatingView = view
            floatingParent?.get()?.addView(view)
        }
    }
}
