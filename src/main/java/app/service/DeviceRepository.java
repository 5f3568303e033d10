package app.service;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Device calls return an Observable of the reply body; some return a Flow of it instead.
 */
public interface DeviceRepository {

    Observable<Void> uploadDevices(ArrayList<String> dids);
    Flow<String> observeDeviceStatus(String cloudId);
    Flow<String> observeDeviceInfo(String did);
    Observable<String> deleteDevice(String did);
    Observable<String> fetchDevice(String cloudId);
    Flow<String> addDevice(String cloudId, String code);
    Observable<String> restartDevice(String did);

    /**
     * Each list element maps a did to the channel numbers to remove.
     */
    Flow<String> delNchDevices(List<? extends HashMap<String, List<Integer>>> nchDids);

    Observable<String> renameDevice(String did, String name);
}
