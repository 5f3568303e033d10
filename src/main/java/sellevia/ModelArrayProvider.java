/*
 * Feature provider whose getFeatures returns the very array given to the constructor, uncopied, so
 * later changes to it show through.
 */
package sellevia;

import features.ModuleFeature;

import providers.FeatureProvider;

public final class ModelArrayProvider implements FeatureProvider {
    public final ModuleFeature[] detectors;

    @Override
    public final ModuleFeature[] getFeatures() {
        ModuleFeature[] _this = ModuleFeatures.FEATURES;
        return detectors;
    }

    public ModelArrayProvider(ModuleFeature[] detectors) {
        this.detectors = detectors;
    }
}
