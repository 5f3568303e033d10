package app.geo;

import java.util.ArrayList;

public final class AddressCache {
    /**
     * One raw, static list shared by the whole process; any element type can be added.
     */
    public static final ArrayList cache = new ArrayList<>();
}
