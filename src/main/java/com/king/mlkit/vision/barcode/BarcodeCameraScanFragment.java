/*
 * Base fragment for camera barcode scanning that gives BaseCameraScanFragment the
 * ml_barcode_camera_scan layout and a BarcodeScanningAnalyzer, with scan results typed as lists of
 * Barcode. initUI looks up the viewfinder view before handing the rest of UI setup to the base
 * class.
 */
package com.king.mlkit.vision.barcode;

import android.view.View;

import androidx.annotation.Nullable;

import com.king.camera.scan.BaseCameraScanFragment;
import com.module.device.R;
import com.king.view.viewfinderview.ViewfinderView;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer;

import java.util.List;

/**
 * <pre>
 *     desc   : 条形码扫码基类Fragment
 * </pre>
 */
public abstract class BarcodeCameraScanFragment extends BaseCameraScanFragment<List<Barcode>> {

    @Override
    public int getLayoutId() {
        return R.layout.ml_barcode_camera_scan;
    }

    @Override
    public void initUI() {
        int viewfinderViewId = R.id.viewfinderView;
        // Skips the lookup when the id is NO_ID or 0, and the lookup runs before super.initUI().
        if (viewfinderViewId != View.NO_ID && viewfinderViewId != 0) {
            ViewfinderView viewfinderView = (ViewfinderView) getRootView().findViewById(viewfinderViewId);
        }
        super.initUI();
    }

    @Override
    @Nullable
    public BarcodeScanningAnalyzer createAnalyzer() {
        // The analyzer is built with argument 0; QRCodeCameraScanFragment replaces it with 256 and
        // seals that choice.
        return new BarcodeScanningAnalyzer(0);
    }

}
