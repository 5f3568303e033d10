/*
 * Barcode scan fragment whose analyzer argument is fixed at 256 by a final override that
 * subclasses cannot change.
 */
package com.king.mlkit.vision.barcode;

import androidx.annotation.Nullable;

import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;

/**
 * <pre>
 *     desc   : QRCode二维码扫码基类Fragment
 * </pre>
 */
public abstract class QRCodeCameraScanFragment extends BarcodeCameraScanFragment {


    @Override
    @Nullable
    public final BarcodeScanningAnalyzer createAnalyzer() {
        return new BarcodeScanningAnalyzer(256);
    }

}
