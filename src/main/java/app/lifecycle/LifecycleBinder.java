/*
 * Keeps a ResourceHandle and, during construction, calls its initialize and then its start, in
 * that order.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import app.resource.ResourceHandle;

public final class LifecycleBinder {
    public final ResourceHandle handle;

    public LifecycleBinder(@NonNull ResourceHandle handle) {
        this.handle = handle;
        handle.initialize();
        handle.start();
    }
}
