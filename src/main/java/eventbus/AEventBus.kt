package eventbus

/** The app-wide event bus, under the name the settings screens import. */
typealias AEventBus = sellevia.EventBus
