package hb;

import android.view.View;

import com.module.guide.core.GuidePageManager;

/**
 * A tip layout placed beside its highlight: on the side given by gravity (Gravity.LEFT, RIGHT,
 * TOP or BOTTOM), offset pixels away from it.
 */
public class TipOptions {
    public final int layoutId;
    public final int gravity;
    public final int offset;
    public HighlightItem highlight;

    public TipOptions(int layoutId, int gravity, int offset) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.offset = offset;
    }

    /** Called once the tip view is inflated, before it is placed; binds the tip's controls. */
    public void onViewCreated(View view, GuidePageManager manager) {
    }
}
