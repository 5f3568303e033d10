/*
 * Main-looper handler that maps message codes to wheel actions: 1000 redraws the view, 2000 calls
 * smoothScroll, and 3000 reports the current item to the item-selected listener; other codes are
 * ignored.
 */
package widgets.wheel.handlers

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.obrora.uikit.wheelview.WheelView

@SuppressLint("HandlerLeak")
internal class WheelViewHandler(view:WheelView):Handler(Looper.getMainLooper()) {

    private val wheelView: WheelView
 init {
     wheelView=view
 }
    override fun handleMessage(msg: Message) {
      when(msg.what){
          1000 -> {
              wheelView.invalidate()
          }
          2000 -> {
              wheelView.smoothScroll()
          }
          3000 -> {
              // Reports the settled item after 200 ms, only while a listener is set.
              val listener = wheelView.onItemSelectedListener
              // The listener is captured now, but the current item is read only when the delayed
              // call runs.
              if (listener != null) {
                  wheelView.postDelayed({ listener.onItemSelected(wheelView.getCurrentItem()) }, 200)
              }
          }
      }
    }
}
