/*
 * Adapts View clicks to an index callback: the index fixed at construction is passed to
 * onIndexClick on every click, and the clicked view is ignored.
 */
package app.listener2;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    public final IndexClickCallback listener;
    public final int index;

    @Override
    public final void onClick(View v) {
        this.listener.onIndexClick(index);
    }

    public interface IndexClickCallback {
        void onIndexClick(int index);
    }

    public ClickAdapter(IndexClickCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }
}
