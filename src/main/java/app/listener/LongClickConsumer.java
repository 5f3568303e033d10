/*
 * Long-click listener that returns true, so every long press counts as consumed.
 */
package app.listener;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener
{
    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
