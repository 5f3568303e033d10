/*
 * Binds one fixed index to a view's clicks: every click calls the callback's onItemSelected with
 * the index given at construction, whichever view was clicked.
 */
package clicks;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {

    public interface IndexCallback {

        void onItemSelected(int index);
    }

    public final IndexCallback callback;
    public final int index;

    public IndexClickListener(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        callback.onItemSelected(index);
    }

}
