/*
 * Builds a YUV_420_888 ImageProxy from a picture file read with ImageIO, so an analyzer gets a
 * frame in the layout CameraX's ImageAnalysis uses. The constructor turns each pixel into a
 * luminance byte for the Y plane and fills both chroma planes with the neutral value 128, so the
 * frame carries brightness only. The planes are fixed once built; the ImageProxy methods hand out
 * those planes, the sizes and the crop rectangle.
 */
package launch;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;

/**
 * A camera frame as CameraX's ImageAnalysis hands it to an analyzer: a YUV_420_888 ImageProxy
 * made from a picture file (what the camera sees): its luminance in the Y plane, grey chroma.
 */
final class CameraFrame implements ImageProxy {

    private final int width, height;
    private final PlaneProxy[] planes;
    private final ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, new Matrix(), 0);
    private Rect crop;

    CameraFrame(String path) {
        java.awt.image.BufferedImage picture;
        try {
            picture = javax.imageio.ImageIO.read(new java.io.File(path));
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("no picture at " + path, e);
        }
        if (picture == null) throw new IllegalArgumentException("no picture at " + path);
        // Both sizes are rounded down to even (641 becomes 640) so the half-size chroma planes
        // divide them exactly.
        width = picture.getWidth() & ~1;
        height = picture.getHeight() & ~1;
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++)
            for (int col = 0; col < width; col++) {
                int c = picture.getRGB(col, row);
                // The weights 77, 150 and 29 add up to 256, so the shift by 8 gives a weighted
                // average: pure white gives 255*256>>8 = 255.
                y[row * width + col] = (byte) ((((c >> 16) & 0xFF) * 77 + ((c >> 8) & 0xFF) * 150 + (c & 0xFF) * 29) >> 8);
            }
        byte[] chroma = new byte[width * height / 4];
        java.util.Arrays.fill(chroma, (byte) 128);
        // U and V get separate arrays, each a quarter of the Y plane's size, with a row stride of
        // half the width.
        planes = new PlaneProxy[] {plane(y, width), plane(chroma, width / 2), plane(chroma.clone(), width / 2)};
        crop = new Rect(0, 0, width, height);
    }

    private static PlaneProxy plane(byte[] bytes, int rowStride) {
        return new PlaneProxy() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            // Wrapping the bytes again on each call gives every caller a buffer of its own that
            // starts at position 0.
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
    }

    @Override public void close() { }
    @Override public Rect getCropRect() { return crop; }
    @Override public void setCropRect(Rect rect) { crop = rect != null ? rect : new Rect(0, 0, width, height); }
    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public PlaneProxy[] getPlanes() { return planes; }
    @Override public ImageInfo getImageInfo() { return info; }
    @Override public Image getImage() { return null; }
}
