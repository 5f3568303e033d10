package app.service;

import app.event.EventService;
import app.playback.PlaybackService;

/**
 * Single access point for every service interface.
 */
public interface ServiceFactory {

    /** Account calls: login, terminals, password, profile. */
    SystemService getUserService();

    /** Device management: add, delete, rename, restart. */
    DeviceRepository getDeviceApi();

    /** Device parameters, tunnelled to the device as "/dev/normal". */
    DeviceService getDeviceService();

    /** Device sharing with other accounts. */
    AccountService getAccountService();

    /** The message centre. */
    EventService getEventService();

    /** Cloud recordings. */
    PlaybackService getPlaybackService();

    int getPriority();
}
