package device

/**
 * Settings of the shown device that its screens share; talkConfig is the channel's stream
 * encryption that a talk session starts with.
 */
class DeviceConfig {
    var talkConfig = ""
}
