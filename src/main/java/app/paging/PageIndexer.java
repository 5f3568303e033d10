package app.paging;

/**
 * Maps item positions to cells of a repeating layout defined by a {@code span} and a {@code size}.
 */
public abstract class PageIndexer {
    /** The amount of cells being held in a row. */
    public int span = 1;

    /**
     * span and size default to 1. A span of 0 makes the position % span in subclasses throw
     * ArithmeticException.
     */
    public int size = 1;

    public int padding;

    public abstract int getSpanSize(int position);

    public abstract int getItemOffset(int position);

    public abstract int getCycleLength();
    public abstract int getFirstOffset(int rowIndex);
    public abstract int getRowIndex(int position);
}
