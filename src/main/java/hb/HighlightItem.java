package hb;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view cut out of the guide's dim layer, with the shape of the hole and the padding around the
 * view.
 */
public class HighlightItem {

    public enum Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    private final View view;
    private final Shape shape;
    private final int roundRadius;
    private final int padding;
    private HighlightOptions options;

    public HighlightItem(View view, Shape shape, int roundRadius, int padding) {
        this.view = view;
        this.shape = shape;
        this.roundRadius = roundRadius;
        this.padding = padding;
    }

    /** The view's bounds plus padding, in the coordinates of the given ancestor. */
    public RectF getBounds(ViewGroup target) {
        int[] viewLocation = new int[2];
        int[] targetLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        target.getLocationInWindow(targetLocation);
        float left = viewLocation[0] - targetLocation[0];
        float top = viewLocation[1] - targetLocation[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    public Shape getShape() {
        return shape;
    }

    public float getRadius() {
        return Math.max(view.getWidth() / 2f, view.getHeight() / 2f) + padding;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    public HighlightItem setOptions(HighlightOptions options) {
        this.options = options;
        if (options.tip != null) {
            options.tip.highlight = this;
        }
        return this;
    }
}
