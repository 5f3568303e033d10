/*
 * Touch interceptor for a surface view whose shouldIntercept always returns false.
 */
package com.module.device.devicelist.widget;

import com.module.videoplayer.RSSurfaceView;

public final class DeviceListFalseFlagA implements RSSurfaceView.TouchInterceptor {
    @Override
    public final boolean shouldIntercept() {
        return false;
    }
}
