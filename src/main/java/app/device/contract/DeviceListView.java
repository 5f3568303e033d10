package app.device.contract;

import java.util.List;
import com.permissionx.guolindev.request.ForwardScope;

/**
 * View side of the device list: binding, navigator, loading state and device strings.
 */
public interface DeviceListView {

    z2.w_2 getBinding();

    ForwardScope getNavigator();

    void showLoading();

    void hideLoading();

    void showDevices(List<String> list);

}
