package app.device.contract;

import java.util.List;

/**
 * View side of the device list: binding, navigator, loading state and device strings.
 */
public interface DeviceListView {

    z2.w_2 getBinding();

    k5.b getNavigator();

    void showLoading();

    void hideLoading();

    void showDevices(List<String> list);

}
