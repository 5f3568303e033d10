/*
 * Repeats an action on the main thread. Once posted, TickRunnable runs the current action if one
 * is set and then reposts itself after intervalMillis. Both fields are read on each tick, so
 * changes take effect at the next one.
 */
package app.timer2;

import android.os.Handler;
import android.os.Looper;

public final class RepeatingTimer {
   public final Handler handler = new Handler(Looper.getMainLooper());
   public TickRunnable ticker;
   public Runnable action;
   public long intervalMillis;

   public final class TickRunnable implements Runnable {
      @Override
      public final void run() {
         RepeatingTimer timer = RepeatingTimer.this;
         Runnable action = timer.action;
         if (action != null) {
            action.run();
         }

         // The tick is reposted even when no action is set.
         timer.handler.postDelayed(this, timer.intervalMillis);
      }
   }
}
