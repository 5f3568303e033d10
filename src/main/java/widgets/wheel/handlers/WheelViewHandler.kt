package widgets.wheel.handlers

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.camera.core.imagecapture.l
import com.obrora.uikit.wheelview.WheelView

/**
 * Bound to the main looper so messages can touch the view.
 */
@SuppressLint("HandlerLeak")
internal class WheelViewHandler(view:WheelView):Handler(Looper.getMainLooper()) {

    private val wheelView: WheelView
 init {
     wheelView=view
 }
    override fun handleMessage(msg: Message) {
      // Message codes other than these three are ignored.
      when(msg.what){
          1000 -> {
              wheelView.invalidate()
          }
          2000 -> {
              wheelView.updateState(2);
          }
          3000 -> {
              // Posts the delayed task after 200 ms, only while a scroll runnable is set.
              if (wheelView.scrollRunnable!=null) {
                  wheelView.postDelayed(l(4, wheelView),200)
              }
          }
      }
    }
}
