/*
 * Hides the soft keyboard from the touched view's window on every touch event, then returns false
 * so the event still reaches the view's own handling.
 */
package app.remote.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.blankj.utilcode.util.Utils;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The application context comes from Utils, so the listener holds no activity reference.
        Context context = Utils.getApp();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 passes no extra hide conditions.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

}
