/*
 * Layout repeating every three positions, each item spanning two cells; position % 3 selects
 * offsets 1, 0, 2 and rows 0, 2, 2.
 */
package app.paging;

public final class TriplePageIndexer extends PageIndexer {
    @Override
    public final int getSpanSize(int position) {
        return 2;
    }
    @Override
    public final int getCycleLength() {
        return 3;
    }
    @Override
    public final int getFirstOffset(int rowIndex) {
        return 2;
    }
    @Override
    public final int getItemOffset(int position) {
        // Position 4 has remainder 1, so offset 0; a negative position gives a negative remainder
        // in Java and reaches the default case.
        switch(position % 3) {
            case 0: return 1;
            case 1: return 0;
            case 2: return 2;
            default: return 2;
        }
    }
    @Override
    public final int getRowIndex(int position) {
        switch(position % 3) {
            case 0: return 0;
            case 1: return 2;
            case 2: return 2;
            default: return 2;
        }
    }
}
