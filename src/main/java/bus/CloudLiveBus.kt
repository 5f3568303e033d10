package bus

/** The app's event bus, as the NVR settings screen names it. */
typealias CloudLiveBus = sellevia.EventBus
