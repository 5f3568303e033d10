/*
 * Adapts CompoundButton check changes to a no-argument callback: every onCheckedChanged call runs
 * listener.onChanged and drops both the button and the new checked state.
 */
package app.listener2;

import android.widget.CompoundButton;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final CheckedCallback listener;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.listener.onChanged();
    }

    public interface CheckedCallback {
        void onChanged();
    }

    public CheckedChangeAdapter(CheckedCallback listener) {
        this.listener = listener;
    }
}
