package com.module.device.add.wired.setup

import app.connection.CoreManager
import device.DeviceRepository

/** The add-device repository, as the wired setup screens reach it from CoreManager. */
fun CoreManager.repository(): DeviceRepository = DeviceRepository()
