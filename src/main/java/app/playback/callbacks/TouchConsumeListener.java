/*
 * Touch listener that reads BaseDownloadFileFragment.DEFAULT_ZERO and returns true, so every touch
 * on the attached view is reported consumed.
 */
package app.playback.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.module.basicfunction.fragment.BaseDownloadFileFragment;

public final class TouchConsumeListener implements View.OnTouchListener
{
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        int value = BaseDownloadFileFragment.DEFAULT_ZERO;
        return true;
    }
}
