/*
 * Feature provider whose getFeatures returns the same array reference passed to its constructor;
 * the array is not copied.
 */
package sellevia;

import features.ModuleFeature;

import providers.FeatureProvider;

public final class DetectorArrayProvider implements FeatureProvider {
    public final ModuleFeature[] detectors;

    @Override
    public final ModuleFeature[] getFeatures() {
        ModuleFeature[] _this = ModuleFeatures.FEATURES;
        return detectors;
    }

    public DetectorArrayProvider(ModuleFeature[] detectors) {
        this.detectors = detectors;
    }
}
