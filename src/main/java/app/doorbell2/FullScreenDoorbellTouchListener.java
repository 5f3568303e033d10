/*
 * Full-screen counterpart of the doorbell touch listener. Every touch goes to
 * FullScreenDoorbellItemView.dispatchSurfaceTouch with the two surfaces, the play view model and
 * the item view given at construction.
 */
package app.doorbell2;

import android.view.MotionEvent;
import android.view.View;

import app.alert.state.BasePlayViewModel;

import com.module.device.devicelist.widget.FullScreenDoorbellItemView;
import com.module.videoplayer.RSSurfaceView;

public final class FullScreenDoorbellTouchListener implements View.OnTouchListener {

    public final RSSurfaceView frontView;
    public final RSSurfaceView backView;
    public final BasePlayViewModel controller;
    public final FullScreenDoorbellItemView itemView;

    public FullScreenDoorbellTouchListener(RSSurfaceView frontView, RSSurfaceView backView, BasePlayViewModel controller, FullScreenDoorbellItemView itemView) {
        this.frontView = frontView;
        this.backView = backView;
        this.controller = controller;
        this.itemView = itemView;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FullScreenDoorbellItemView.dispatchSurfaceTouch(frontView, backView, controller, itemView, event);
        // Returning true consumes every event, so the view's own touch handling never runs while
        // this listener is attached.
        return true;
    }
}
