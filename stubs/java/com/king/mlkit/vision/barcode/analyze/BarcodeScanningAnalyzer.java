package com.king.mlkit.vision.barcode.analyze;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.ImageUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for jenly's BarcodeScanningAnalyzer (com.github.jenly1314.MLKit:mlkit-barcode-scanning,
 * not served): camera-scan's Analyzer of a camera frame. ML Kit's BarcodeScanning needs its native
 * detector, which the JVM lacks, so the frame's luminance (the Y plane) is decoded with ZXing's
 * pure-Java reader and each code is handed on as ML Kit's Barcode, as ML Kit would report it.
 * A frame without a code is reported as a failure without an exception.
 */
public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {

    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * @param barcodeFormat a Barcode.FORMAT_* value; 0 (FORMAT_ALL_FORMATS) scans every format
     */
    public BarcodeScanningAnalyzer(int barcodeFormat) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only FORMAT_QR_CODE narrows the search here. Any other value lets ZXing try every format
        // it knows, whereas the library hands the value to ML Kit's scanner options.
        if (barcodeFormat == Barcode.FORMAT_QR_CODE)
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public void analyze(@NonNull ImageProxy imageProxy, @NonNull OnAnalyzeListener<List<Barcode>> listener) {
        try {
            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();
            byte[] nv21 = new byte[width * height * 3 / 2];
            ImageUtils.yuv_420_888toNv21(imageProxy, nv21);
            FrameMetadata frameMetadata =
                    new FrameMetadata(width, height, imageProxy.getImageInfo().getRotationDegrees());
            // NV21 starts with the Y plane, one byte a pixel
            PlanarYUVLuminanceSource luminance =
                    new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
            Result result;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(luminance)));
            } catch (NotFoundException e) {
                listener.onFailure(null);
                return;
            } finally {
                reader.reset();
            }
            // At most one code per frame is reported here; ML Kit reports every code it finds.
            listener.onSuccess(new AnalyzeResult<>(nv21, ImageFormat.NV21, frameMetadata,
                    Collections.singletonList(new Barcode(new Source(result)))));
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }

    /** A ZXing result as ML Kit's barcode source: its text, bytes, format and corners. */
    private static final class Source implements BarcodeSource {
        private final Result result;

        Source(Result result) {
            this.result = result;
        }

        /**
         * Every format but QR comes out as FORMAT_UNKNOWN here; ML Kit reports the format it
         * detected.
         */
        @Override public int getFormat() {
            return result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
        }
        /**
         * Every value is TYPE_TEXT here and the typed getters below give null, while ML Kit parses
         * URL, Wi-Fi, contact and similar payloads into their types.
         */
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public String getRawValue() { return result.getText(); }
        @Override public String getDisplayValue() { return result.getText(); }
        @Override public byte[] getRawBytes() {
            return result.getRawBytes() != null ? result.getRawBytes() : result.getText().getBytes(StandardCharsets.UTF_8);
        }
        @Override public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < corners.length; i++) corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            return corners;
        }
        @Override public Rect getBoundingBox() {
            Rect box = null;
            for (Point p : getCornerPoints()) {
                if (box == null) box = new Rect(p.x, p.y, p.x, p.y);
                else box.union(p.x, p.y);
            }
            return box;
        }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
