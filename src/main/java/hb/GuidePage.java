package hb;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the highlighted areas with their tips, the dim colour around them (0 for
 * the default translucent black), and whether a tap outside the highlights closes the page.
 */
public class GuidePage {
    public final List<HighlightItem> highlights = new ArrayList<>();
    public boolean dismissOnClick = true;
    public int backgroundColor;

    public GuidePage addHighlight(HighlightItem item) {
        highlights.add(item);
        return this;
    }
}
