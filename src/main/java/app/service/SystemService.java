package app.service;

import hh.DeferredRequest;
import hh.RequestTask;

/**
 * Most calls return a RequestTask. massage, deleteResponse and enableChannel return a
 * DeferredRequest instead.
 */
public interface SystemService {

    RequestTask queryVoiceList(String id);
    RequestTask queryImageList(String id);
    /**
     * The only call here with no result to observe or await.
     */
    void scrapFile();
    RequestTask newMessageNotify(String id);
    RequestTask deleteMessage(String id);
    RequestTask getImageData(String name);
    DeferredRequest massage(String number);
    DeferredRequest deleteResponse(String number);
    RequestTask getUpdateInfo(String name);
    RequestTask queryPlayback(String id);
    DeferredRequest enableChannel(String id);
    RequestTask getChannelDevice();
    RequestTask queryEventList(String phone);
    RequestTask getTokenValid(String id);
    RequestTask getDeviceBasicInfo(String id);
    RequestTask getDeviceBasicState(String id);
    RequestTask getIstorage(String id);
    RequestTask getDeviceFactory(String id);

}
