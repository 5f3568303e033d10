package app.service;

import hh.RequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Device calls return a RequestTask. Settings, info, status and record queries return Flow streams
 * instead.
 */
public interface DeviceRepository {

    RequestTask getDevice(String deviceId);
    RequestTask addDevice(ArrayList devices);

    RequestTask deleteDevice(String deviceId);

    RequestTask updateDevice(String deviceId, String name);

    RequestTask deleteDeviceNoUser(String deviceId);

    /**
     * Each list element maps string keys to lists of integers.
     */
    Flow<String> getSettings(List<? extends HashMap<String, List<Integer>>> types);

    Flow<String> getDeviceInfo(String channelNo);

    Flow<String> getDeviceStatus(String channelNo);

    Flow getRecordList(String channelNo, String channel);
}
