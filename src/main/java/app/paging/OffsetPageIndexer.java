/*
 * First item spans span - 1 cells at offset 0, positions below size take one cell each, and the
 * rest share one row; a cycle is span + size.
 */
package app.paging;

public final class OffsetPageIndexer extends PageIndexer {
    @Override
    public final int getCycleLength() {
        return span + size;
    }

    @Override
    public final int getItemOffset(int position) {
        // With span 3 and size 4: position 0 gives 0, position 2 gives getSpanSize(0) = 2,
        // position 5 gives 5 - 4 = 1.
        return position == 0 ? 0 : position < size ? getSpanSize(0) : position - size;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == 0 ? span - 1 : 1;
    }

    @Override
    public final int getFirstOffset(int rowIndex) {
        return rowIndex == 0 ? size - 1 : 1;
    }

    @Override
    public final int getRowIndex(int position) {
        // Same example: position 2 is in row 1, and position 5 is in row getFirstOffset(0) = 3.
        return position == 0 ? 0 : position < size ? position - 1 : getFirstOffset(0);
    }
}
