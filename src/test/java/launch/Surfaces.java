package launch;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The surface lifecycle of a SurfaceView, as Android's window manager runs it and Robolectric's
 * SurfaceView lacks: a SurfaceView that is shown in the activity in front with a size gets a
 * surface (surfaceCreated, then surfaceChanged with its size); one that leaves that window or is
 * hidden loses it (surfaceDestroyed), one taken out of the window at once. Nothing is drawn into
 * the surface.
 */
final class Surfaces {
    private static final Map<SurfaceView, Holder> created = new WeakHashMap<>();

    private Surfaces() {
    }

    static void update(View root) {
        List<SurfaceView> shown = new ArrayList<>();
        collect(root, shown);
        for (SurfaceView view : new ArrayList<>(created.keySet())) {
            if (!shown.contains(view)) destroy(view);
        }
        for (SurfaceView view : shown) {
            if (created.containsKey(view)) continue;
            Holder holder = new Holder(view);
            created.put(view, holder);
            // a view taken out of the window (a list's view recycled or bound again) loses its
            // surface at once, and gets a new one when it is shown again
            view.addOnAttachStateChangeListener(holder);
            for (SurfaceHolder.Callback callback : callbacks(view)) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        }
    }

    private static void destroy(SurfaceView view) {
        Holder holder = created.remove(view);
        if (holder == null) return;
        view.removeOnAttachStateChangeListener(holder);
        for (SurfaceHolder.Callback callback : callbacks(view)) callback.surfaceDestroyed(holder);
        holder.surface.release();
        holder.buffers.close();
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView view) {
        return new ArrayList<>(org.robolectric.Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks());
    }

    private static void collect(View view, List<SurfaceView> shown) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof SurfaceView && view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0) {
            shown.add((SurfaceView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    /** The view's holder, with the surface the window gave it. */
    private static final class Holder implements SurfaceHolder, View.OnAttachStateChangeListener {
        final SurfaceView view;
        // a buffer queue of the window's size, whose producer side is the surface the app draws into
        // (valid, as a window's surface is; one made from a SurfaceTexture has no native object here)
        final android.media.ImageReader buffers;
        final Surface surface;

        Holder(SurfaceView view) {
            this.view = view;
            buffers = android.media.ImageReader.newInstance(view.getWidth(), view.getHeight(), PixelFormat.RGBA_8888, 2);
            surface = buffers.getSurface();
        }

        @Override public void addCallback(Callback callback) { view.getHolder().addCallback(callback); }
        @Override public void removeCallback(Callback callback) { view.getHolder().removeCallback(callback); }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, view.getWidth(), view.getHeight()); }
        @Override public Surface getSurface() { return surface; }
        @Override public void onViewAttachedToWindow(View v) { }
        @Override public void onViewDetachedFromWindow(View v) { destroy(view); }
    }
}
