package zenverel

/** The NVR channel-settings repository, as the zenverel handlers name it. */
typealias ChannelSettingRepository = com.module.nvr.setting.NvrSettingsRepository
