package device

/**
 * Settings of the shown device that its screens share; talkConfig is the channel's stream
 * encryption that a talk session starts with.
 */
class DeviceConfig {
    var talkConfig = ""
    /** The device's own setting that code protection is the inverse of. */
    var enabled = true
}
