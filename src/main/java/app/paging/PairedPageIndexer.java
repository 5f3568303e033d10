/*
 * Every item takes two cells at offset twice its column, position % span; with span 2, positions
 * alternate between offsets 0 and 2.
 */
package app.paging;

public final class PairedPageIndexer extends PageIndexer {
    @Override
    public final int getSpanSize(int position) {
        return 2;
    }
    @Override
    public final int getCycleLength() {
        return 2;
    }
    @Override
    public final int getFirstOffset(int rowIndex) {
        return 2;
    }
    @Override
    public final int getItemOffset(int position) {
        // Evaluated as (position % span) * 2, since % and * bind equally from the left.
        return position % span * 2;
    }
    @Override
    public final int getRowIndex(int position) {
        return 1;
    }
}
