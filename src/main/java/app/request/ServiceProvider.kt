/*
 * Implements ServiceFactory by building each service the first time it is asked for, through its
 * factory object, and casting the Any result to the interface type. Each lazy uses Kotlin's
 * default synchronized mode, so every getter returns the same instance per provider, even under
 * concurrent calls. A factory whose object lacks the interface makes that getter throw
 * ClassCastException.
 */
package app.request

import app.event.EventService
import app.playback.PlaybackService
import app.service.AccountService
import app.service.DeviceRepository
import app.service.DeviceService
import app.service.ServiceFactory
import app.service.SystemService

class ServiceProvider : ServiceFactory {
    private val userServiceLazy = lazy(UserManagerFactory)
    override fun getUserService(): SystemService = userServiceLazy.value as SystemService

    private val deviceApiLazy = lazy(DeviceApiFactory)
    override fun getDeviceApi(): DeviceRepository = deviceApiLazy.value as DeviceRepository

    private val accountServiceLazy = lazy(AccountServiceFactory)
    override fun getAccountService(): AccountService = accountServiceLazy.value as AccountService

    private val deviceServiceLazy = lazy(DeviceServiceFactory)
    override fun getDeviceService(): DeviceService = deviceServiceLazy.value as DeviceService

    private val eventServiceLazy = lazy(EventServiceFactory)
    override fun getEventService(): EventService = eventServiceLazy.value as EventService

    /**
     * The playback service is the ConnectionTask that ConnectionTaskFactory creates, cast to
     * PlaybackService.
     */
    private val playbackServiceLazy = lazy(ConnectionTaskFactory)
    override fun getPlaybackService(): PlaybackService = playbackServiceLazy.value as PlaybackService

    override fun getPriority(): Int = 2
}
