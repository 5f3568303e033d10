/*
 * Describes a device list screen: its binding, a ForwardScope, loading toggles and showing a list
 * of strings.
 */
package app.device.contract;

import java.util.List;
import com.permissionx.guolindev.request.ForwardScope;

public interface DeviceListView {

    androidx.viewbinding.ViewBinding getBinding();

    ForwardScope getNavigator();

    void showLoading();

    void hideLoading();

    void showDevices(List<String> list);

}
