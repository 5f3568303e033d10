package zenverel

/** The NVR settings repository, keyed by the device's did and cloudId. */
typealias DeviceKey = com.module.nvr.setting.NvrSettingsRepository
