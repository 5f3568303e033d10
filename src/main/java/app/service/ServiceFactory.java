package app.service;

import app.network.TaskFactory;
import app.playback.PlaybackService;
import app.storage.StorageService;

/**
 * Single access point for every service interface.
 */
public interface ServiceFactory {

    SystemService getSystemService();

    AccountService getAccountService();

    DeviceService getDeviceService();

    ChannelService getChannelService();

    DeviceRepository getRepository();

    /**
     * Returns a TaskFactory, not one of the service interfaces.
     */
    TaskFactory getNotificationService();

    StorageService getStorageService();

    app.event.EventService getEventService();

    PlaybackService getPlaybackService();

    int getPriority();
}
