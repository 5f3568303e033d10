package app.doorbell.handlers

import app.device.state2.DeviceState

/** The device upgrades all channels at once (one-key upgrade), reported through its upgrade state. */
val DeviceState.upgradeStateEnabled: Boolean
    get() = oneKeyUpgradeSupported
