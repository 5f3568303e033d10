package app.geo;

import android.app.Activity;

import java.util.ArrayList;

public final class AddressCache {
    /**
     * The login screens open in the process (login and code login); a finished login closes them
     * all. One static list shared by the whole process.
     */
    public static final ArrayList<Activity> cache = new ArrayList<>();
}
