package com.king.mlkit.vision.barcode.analyze;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.util.ImageUtils;

import java.util.List;

/**
 * Stand-in for jenly's BarcodeScanningAnalyzer (com.github.jenly1314.MLKit:mlkit-barcode-scanning,
 * not served): camera-scan's Analyzer over ML Kit's BarcodeScanning client. The frame goes to ML Kit
 * as NV21; a frame without barcodes is reported as a failure without an exception.
 */
public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {

    private final BarcodeScanner detector;

    /**
     * @param barcodeFormat a Barcode.FORMAT_* value; 0 (FORMAT_ALL_FORMATS) scans every format
     */
    public BarcodeScanningAnalyzer(int barcodeFormat) {
        detector = BarcodeScanning.getClient(
                new BarcodeScannerOptions.Builder().setBarcodeFormats(barcodeFormat).build());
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
            InputImage inputImage = InputImage.fromByteArray(nv21, width, height,
                    frameMetadata.getRotation(), InputImage.IMAGE_FORMAT_NV21);
            detector.process(inputImage)
                    .addOnSuccessListener(result -> {
                        if (result == null || result.isEmpty()) {
                            listener.onFailure(null);
                        } else {
                            listener.onSuccess(new AnalyzeResult<>(nv21, ImageFormat.NV21, frameMetadata, result));
                        }
                    })
                    .addOnFailureListener(listener::onFailure);
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}
