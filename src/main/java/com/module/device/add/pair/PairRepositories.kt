package com.module.device.add.pair

import app.connection.CoreManager
import app.pairing.ChannelPairingRepository

/** The channel pairing calls, as the pairing screens reach them from CoreManager. */
val CoreManager.pairRepository: ChannelPairingRepository get() = ChannelPairingRepository
