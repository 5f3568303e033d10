/*
 * Immutable width and height pair with value equality: two instances are equal only when both
 * fields match, and toString prints them as WindowConfig(width=2, height=3).
 */
package app.album.model;

public final class WindowConfig {

    public final int width;

    public final int height;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WindowConfig(width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(')').toString();
    }

    public WindowConfig(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowConfig)) {
            return false;
        }
        WindowConfig windowConfig = (WindowConfig) obj;
        if (this.width != windowConfig.width) {
            return false;
        }
        return this.height == windowConfig.height;
    }

    @Override
    public final int hashCode() {
        // The width is weighted by 31 so that swapped sizes hash differently, e.g. 2x3 gives 65
        // but 3x2 gives 95.
        return (this.width * 31) + this.height;
    }
}
