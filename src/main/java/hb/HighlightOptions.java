package hb;

import android.view.View;

/** What belongs to a highlight besides its hole: the tip placed beside it and a click action. */
public class HighlightOptions {
    public TipOptions tip;
    public View.OnClickListener onClickListener;
}
