/*
 * Runs barcode recognition through a BarhopperV3 detector, using a RecognitionOptions object that
 * is filled once from the z_2 options given to the constructor. The detector field starts null and
 * must be set before detect is called, because detect rejects a null detector. detect takes the
 * frame width and height from the metadata and passes the pixels on by one of three routes, chosen
 * by how the buffer holds its bytes.
 */
package barcode;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l6.a_2;
import l6.q_2;

public final class BarcodeScanner extends h0_2 {

    /**
     * The six entries sum to 36, which is also the number of two-number rows in ratios below.
     */
    public static final int[] lengths = new int[] { 5, 7, 7, 7, 5, 5 };
    public static final double[][] ratios = new double[][] { { 0.075, 1.0 }, { 0.1, 1.0 }, { 0.125, 1.0 }, { 0.2, 2.0 }, { 0.2, 0.5 }, { 0.15, 1.0 }, { 0.2, 1.0 }, { 0.25, 1.0 }, { 0.35, 2.0 }, { 0.35, 0.5 }, { 0.35, 3.0 }, { 0.35, 0.3333 }, { 0.3, 1.0 }, { 0.4, 1.0 }, { 0.5, 1.0 }, { 0.5, 2.0 }, { 0.5, 0.5 }, { 0.5, 3.0 }, { 0.5, 0.3333 }, { 0.6, 1.0 }, { 0.8, 1.0 }, { 1.0, 1.0 }, { 0.65, 2.0 }, { 0.65, 0.5 }, { 0.65, 3.0 }, { 0.65, 0.3333 }, { 1.0, 1.0 }, { 0.8, 2.0 }, { 0.8, 0.5 }, { 0.8, 3.0 }, { 0.8, 0.3333 }, { 1.0, 1.0 }, { 0.95, 2.0 }, { 0.95, 0.5 }, { 0.95, 3.0 }, { 0.95, 0.3333 } };

    public final Context context;
    public final RecognitionOptions options = new RecognitionOptions();

    @Nullable
    public BarhopperV3 detector;

    public BarcodeScanner(Context context, z_2 options) {
        this.context = context;
        this.options.a(options.r);
        this.options.b(options.s);
    }

    /**
     * Returns null if either argument is null. Otherwise the last value is capture group 1 of the
     * first match of regex in url, or null when nothing matches, so regex must contain a group.
     * For example, regex "id=(\\w+)" on "scan?id=42" gives "42".
     */
    @Nullable
    public static l buildBarcode(@Nullable q_2 barcode, @Nullable String url, String regex) {
        l result;
        if (barcode == null || url == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(url);
        result = new l(barcode.B(), barcode.z(), barcode.w(), barcode.x(), barcode.y(), barcode.A(), barcode.E(), matcher.find() ? matcher.group(1) : null);
        return result;
    }

    public final a_2 detect(ByteBuffer buffer, r0_2 metadata) {
        ByteBuffer byteBuffer = buffer;
        BarhopperV3 detector = this.detector;
        Preconditions.checkNotNull(detector);
        Preconditions.checkNotNull(byteBuffer);
        int height = metadata.t;
        int width = metadata.s;
        if (buffer.isDirect()) {
            return detector.c(width, height, byteBuffer, this.options);
        } else if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            return detector.e(width, height, buffer.array(), this.options);
        } else {
            // Copy the remaining bytes when the backing array cannot be used directly.
            byte[] data = new byte[buffer.remaining()];
            // get advances the buffer's position to its limit, so this copy consumes the caller's
            // buffer.
            buffer.get(data);
            return detector.e(width, height, data, this.options);
        }
    }
}
