package app.notification;

/**
 * Base class holding an enabled flag.
 */
public abstract class AbstractToggle {
    /**
     * Starts false, the Java default for an unassigned boolean field.
     */
    public boolean enabled;
}
