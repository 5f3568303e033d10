/*
 * Reorders a list of items when a RecyclerView row is dragged to a new place, and tints the
 * dragged row during the drag. onItemDragStart records the start position in the fragment's shared
 * statusValue and fades the row from white to light gray over 300 ms. onItemDragEnd uses that
 * position to move the item in LiveMenuOrder and in the list, then fades the row back. The list is
 * the caller's own, so the caller sees the new order.
 */
package app.playback.callbacks;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.BasePreviewViewModel;
import com.module.basicfunction.fragment.BaseLiveFragment;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import app.devicesettings.ui.ItemConfig;
import app.devicesettings.ui.LiveMenuOrder;

import java.util.ArrayList;
import java.util.List;

public final class ItemDragCallback implements OnItemDragListener
{
    public final BaseLiveFragment<?, ?> fragment;
    public final List<ItemConfig> items;

    public ItemDragCallback(final BaseLiveFragment baseLiveFragment, final ArrayList items) {
        this.fragment = baseLiveFragment;
        this.items = items;
    }

    /**
     * onItemDragStart must run first, because the source index comes from fragment.statusValue. A
     * negative drop position is ignored.
     */
    @Override
    public final void onItemDragEnd(final RecyclerView.ViewHolder holder, final int n) {
        if (n < 0) {
            return;
        }
        // Move the picked item to its drop position, then fade the row back to white.
        LiveMenuOrder.INSTANCE.moveItem(this.items.get(this.fragment.statusValue).getItemId(), this.items.get(n).getItemId());
        this.items.add(n, this.items.remove(this.fragment.statusValue));
        final ValueAnimator animator = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), -1);
        animator.addUpdateListener(new HolderHighlightListener(holder));
        animator.setDuration(300L);
        animator.start();
    }

    @Override
    public final void onItemDragMoving(final RecyclerView.ViewHolder source, final int from, final RecyclerView.ViewHolder target, final int to) {
    }

    @Override
    public final void onItemDragStart(final RecyclerView.ViewHolder holder, final int statusValue) {
        this.fragment.statusValue = statusValue;
        final ValueAnimator animator = ValueAnimator.ofArgb(-1, Color.rgb(245, 245, 245));
        animator.addUpdateListener(new HolderHighlightListener(holder));
        animator.setDuration(300L);
        animator.start();
    }
}
