package com.king.mlkit.vision.barcode;

import android.view.View;

import androidx.annotation.Nullable;

import com.king.camera.scan.BaseCameraScanFragment;
import com.king.view.viewfinderview.ViewfinderView;

import app.lifecycle.a_2;

import java.util.List;

/**
 * <pre>
 *     desc   : 条形码扫码基类Fragment
 * </pre>
 */
public abstract class BarcodeCameraScanFragment extends BaseCameraScanFragment<List<a_2>> {

    @Override
    public int n() {
        // Layout inflated for every barcode scan screen built on this base class.
        return R.layout.ml_barcode_camera_scan;
    }

    @Override
    public void q() {
        int viewfinderViewId = R.id.viewfinderView;
        // Skips the lookup when the id is NO_ID or 0, and the lookup runs before super.q().
        if (viewfinderViewId != View.NO_ID && viewfinderViewId != 0) {
            ViewfinderView viewfinderView = (ViewfinderView) r.findViewById(viewfinderViewId);
        }
        super.q();
    }

    @Override
    @Nullable
    public x6.a_2 j() {
        return new x6.a_2(0);
    }

}
