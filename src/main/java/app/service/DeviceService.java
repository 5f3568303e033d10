package app.service;

import io.reactivex.rxjava3.core.Observable;

/**
 * Device parameters. json is a BaseDeviceParamRequest (its url names the /API path); the reply
 * body is the device's BaseDeviceParamResponse.
 */
public interface DeviceService {

    Observable<String> setDeviceParam(String did, String json);
}
