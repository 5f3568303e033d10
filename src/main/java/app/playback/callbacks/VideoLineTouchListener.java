/*
 * Touch listener that reads BaseVideoLineFragment.INITIAL_INDEX and returns true, reporting every
 * touch on its view as consumed.
 */
package app.playback.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.module.basicfunction.fragment.BaseVideoLineFragment;

public final class VideoLineTouchListener implements View.OnTouchListener
{
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        int value = BaseVideoLineFragment.INITIAL_INDEX;
        return true;
    }
}
