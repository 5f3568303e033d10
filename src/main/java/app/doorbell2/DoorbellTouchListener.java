/*
 * Touch listener that passes every touch on a doorbell video surface to
 * DoorbellItemView.dispatchSurfaceTouch. It sends along the front and back surfaces, the play view
 * model and the item view, all fixed at construction.
 */
package app.doorbell2;

import android.view.MotionEvent;
import android.view.View;

import app.alert.state.BasePlayViewModel;

import com.module.device.devicelist.widget.DoorbellItemView;
import com.module.videoplayer.RSSurfaceView;

public final class DoorbellTouchListener implements View.OnTouchListener {

    public final RSSurfaceView frontView;
    public final RSSurfaceView backView;
    public final BasePlayViewModel controller;
    public final DoorbellItemView itemView;

    public DoorbellTouchListener(RSSurfaceView frontView, RSSurfaceView backView, BasePlayViewModel controller, DoorbellItemView itemView) {
        this.frontView = frontView;
        this.backView = backView;
        this.controller = controller;
        this.itemView = itemView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 将触摸事件转交条目视图处理
        DoorbellItemView.dispatchSurfaceTouch(frontView, backView, controller, itemView, event);
        // Returning true marks each event as consumed, so the touched view's own onTouchEvent is
        // not called for it.
        return true;
    }
}
