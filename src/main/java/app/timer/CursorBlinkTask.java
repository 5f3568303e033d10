package app.timer;

import com.obrora.uikit.edittext.SeparatedEditText;

import java.util.TimerTask;

// Timer task that blinks the cursor of a SeparatedEditText.
public final class CursorBlinkTask extends TimerTask {

    public final SeparatedEditText editText;

    public CursorBlinkTask(final SeparatedEditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public final void run() {
        // Toggle the cursor state and redraw the view.
        final SeparatedEditText editText = this.editText;
        editText.cursorVisible = !editText.cursorVisible;
        // Uses postInvalidate rather than invalidate because a TimerTask runs on the Timer's own
        // thread, not the UI thread.
        editText.postInvalidate();
    }
}
