package app.request

import app.event.EventService
import app.network.TaskFactory
import app.playback.PlaybackService
import app.service.AccountService
import app.service.ChannelService
import app.service.DeviceRepository
import app.service.DeviceService
import app.service.ServiceFactory
import app.service.SystemService
import app.storage.StorageService

/**
 * Each service is built on its first read through the matching factory object, then reused.
 */
class ServiceProvider : ServiceFactory {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build only one instance.
     */
    private val systemServiceLazy = lazy(UserManagerFactory)
    /**
     * The cast throws ClassCastException if the factory's object is not a SystemService.
     */
    override val systemService: SystemService get() = systemServiceLazy.value as SystemService

    private val channelServiceLazy = lazy(ChannelServiceFactory)
    override val channelService: ChannelService get() = channelServiceLazy.value as ChannelService

    private val repositoryLazy = lazy(DeviceApiFactory)
    override val repository: DeviceRepository get() = repositoryLazy.value as DeviceRepository

    private val storageServiceLazy = lazy(StorageAdapterFactory)
    override val storageService: StorageService get() = storageServiceLazy.value as StorageService

    private val accountServiceLazy = lazy(AccountServiceFactory)
    override val accountService: AccountService get() = accountServiceLazy.value as AccountService

    private val deviceServiceLazy = lazy(DeviceServiceFactory)
    override val deviceService: DeviceService get() = deviceServiceLazy.value as DeviceService

    private val eventServiceLazy = lazy(EventServiceFactory)
    override val eventService: EventService get() = eventServiceLazy.value as EventService

    private val notificationServiceLazy = lazy(TaskFactoryImplFactory)
    override val notificationService: TaskFactory get() = notificationServiceLazy.value as TaskFactory

    /**
     * Property initializers and init blocks run in declaration order, so this sits between the
     * notification and playback lazies.
     */
    init {
        lazy(BarcodeFactory)
    }

    private val playbackServiceLazy = lazy(ConnectionTaskFactory)
    override val playbackService: PlaybackService get() = playbackServiceLazy.value as PlaybackService

    // These lazies are created but never read
    init {
        lazy(CommonAppUtilsFactory)
        lazy(BitUtilsFactory)
        lazy(AppUtilsFactory)
        lazy(PolygonRendererFactory)
        lazy(ArouterNavigatorFactory)
        lazy(ClientSessionFactory)
    }

    /**
     * A fixed value of 2.
     */
    override val priority: Int
        get() = 2
}
