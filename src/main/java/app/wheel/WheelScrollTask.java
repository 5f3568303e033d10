/*
 * Timer task that drives a fling on a WheelView. On the first run the velocity is taken from
 * initialVelocity and clamped to ±2000. Each later run shifts the total scroll offset by
 * velocity/100, slows the velocity by 20 toward zero and posts message 1000 to the view's handler.
 * Once |velocity| falls to 20 or less, the task cancels the view's future and posts message 2000
 * instead. On a non-looping wheel, passing either end clamps the offset and reverses the velocity
 * to ±40 so the wheel moves back.
 */
package app.wheel;

import com.obrora.uikit.wheelview.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    public WheelScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        this.lastVelocity = 2.14748365E9f;
    }

    public final WheelView wheelView;
    public final float initialVelocity;
    // 2.14748365E9f marks a velocity that has not been taken from initialVelocity yet
    public float lastVelocity;

    @Override
    public void run() {
        if (lastVelocity == 2.14748365E9f) {
            // Fast flings are capped, so an initialVelocity of -3500 starts at -2000 and one of
            // 1200 is kept as is.
            if (Math.abs(initialVelocity) > 2000.0f) {
                if (initialVelocity > 0.0f) {
                    lastVelocity = 2000.0f;
                } else {
                    lastVelocity = -2000.0f;
                }
            } else {
                lastVelocity = initialVelocity;
            }
        }
        float absLastVelocity = Math.abs(lastVelocity);
        // At 20 or below the fling ends before moving, so the last step moved by the smallest
        // non-zero speed.
        if (0.0f <= absLastVelocity && absLastVelocity <= 20.0f) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates toward zero: a velocity of 2000 scrolls 20 units per tick and 1980
        // scrolls 19.
        int dy = (int) (lastVelocity / 100.0f);
        wheelView.setMTotalScrollY(wheelView.getMTotalScrollY() - (float) dy);
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.getMItemHeight();
            float top = (-wheelView.getMInitPosition()) * itemHeight;
            float bottom = ((float) (wheelView.getItemsCount() - 1 - wheelView.getMInitPosition())) * itemHeight;
            // When the new offset comes within a quarter item of an end, that end is moved to the
            // offset before this step, so the clamp below puts the wheel back where it was.
            if (wheelView.getMTotalScrollY() - (itemHeight * 0.25d) < top) {
                top = wheelView.getMTotalScrollY() + dy;
            } else if (wheelView.getMTotalScrollY() + (itemHeight * 0.25d) > bottom) {
                bottom = wheelView.getMTotalScrollY() + dy;
            }
            if (wheelView.getMTotalScrollY() <= top) {
                // A positive 40 after hitting the top moves the offset back down on the next
                // ticks.
                lastVelocity = 40.0f;
                wheelView.setMTotalScrollY(top);
            } else if (wheelView.getMTotalScrollY() >= bottom) {
                wheelView.setMTotalScrollY(bottom);
                lastVelocity = -40.0f;
            }
        }
        // Decay of 20 per tick: starting from 2000, the velocity reaches 20 after 99 moving ticks,
        // and the next run stops the fling.
        lastVelocity = lastVelocity < 0.0f ? lastVelocity + 20.0f : lastVelocity - 20.0f;
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
