/*
 * Surface view touch interceptor that turns down interception on every call.
 */
package com.module.device.devicelist.widget;

import com.module.videoplayer.RSSurfaceView;

public final class DeviceListFalseFlagB implements RSSurfaceView.TouchInterceptor {
    @Override
    public final boolean shouldIntercept() {
        return false;
    }
}
