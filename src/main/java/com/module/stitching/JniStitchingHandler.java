/*
 * Loads the native stitching library when the class initializes and exposes static calls that
 * create a long handle, add picture paths to it, process it against a root path, and release it.
 */
package com.module.stitching;

public class JniStitchingHandler {
    static {
        System.loadLibrary("stitching");
    }

    public static native long stitch_create();
    public static native int stitch_add_pic(long handle, String path);
    public static native void stitch_release(long handle);
    public static native int stitch_proc(long handle, String rootPath);
}
