package com.king.mlkit.vision.barcode;

import androidx.annotation.Nullable;

import app.barcode.a_2;

/**
 * <pre>
 *     desc   : QRCode二维码扫码基类Fragment
 * </pre>
 */
public abstract class QRCodeCameraScanFragment extends BarcodeCameraScanFragment {


    @Override
    @Nullable
    public final a_2 j() {
        // Final, so subclasses keep 256 here in place of the parent's 0.
        return new a_2(256);
    }

}
