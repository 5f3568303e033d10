/*
 * Builds an ML Kit barcode scanner from one or more format bit flags. The constructor combines the
 * flags into scanner options, then takes the matching delegate and an executor from the shared
 * component container. It also gets a telemetry logger and keeps the resulting BarcodeScannerImpl
 * in the public field.
 */
package app.barcode;

import sellevia.ComponentContainer;

import app.lifecycle.LifecycleBinder;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import detector.Detector;

import java.util.List;
import java.util.concurrent.Executor;

import options.ScannerOptions;

import scanner.ScannerComponents;
import scanner.ScannerDelegate;
import scanner.ScannerLibrary;

import telemetry.LoggerOptions;
import telemetry.TelemetryLogger;
import telemetry.TelemetryLoggers;

public final class BarcodeScannerTask extends Detector<List<LifecycleBinder>> {
    public final BarcodeScannerImpl scanner;

    public BarcodeScannerTask(int formats, int... moreFormats) {
        // Every extra format is ORed into the first, so formats 1 with extras {2, 4} gives 1 | 2 |
        // 4 = 7.
        for (int index = 0; index < moreFormats.length; index++) {
            formats |= moreFormats[index];
        }
        ScannerOptions options = new ScannerOptions(formats);
        ScannerComponents components = ComponentContainer.getInstance().get(ScannerComponents.class);
        ScannerDelegate delegate = (ScannerDelegate) components.delegates.get(options);
        Executor executor = (Executor) components.executors.provider.get();
        // The chosen library name goes into the logger options and depends on whether the bundled
        // scanner library is present.
        String libraryName = ScannerLibrary.isBundled() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning";
        TelemetryLogger logger;
        // The logger is looked up while holding the TelemetryLoggers class lock.
        synchronized (TelemetryLoggers.class) {
            // Both required logger options are always set here.
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            logger = TelemetryLoggers.getLogger(new LoggerOptions(libraryName, true, 1));
        }
        this.scanner = new BarcodeScannerImpl(options, delegate, executor, logger);
    }
}
