/*
 * Plain grid where each item takes one cell: its column is position % span, its row is position /
 * span, and one cycle covers span * size cells.
 */
package app.paging;

public final class GridPageIndexer extends PageIndexer {
    @Override
    public final int getCycleLength() {
        return span * size;
    }
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
    @Override
    public final int getFirstOffset(int rowIndex) {
        return 1;
    }
    @Override
    public final int getItemOffset(int position) {
        // For example, with span 3, position 7 gives column 1 and row 2.
        return position % span;
    }
    @Override
    public final int getRowIndex(int position) {
        return position / span;
    }
}
