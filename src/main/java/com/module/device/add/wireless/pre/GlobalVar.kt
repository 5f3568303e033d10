package com.module.device.add.wireless.pre

/** The key under which the chosen device's hotspot name (its serial number) is kept. */
const val SERIAL_NUMBER = "serial_number"

/** Values the add-device screens hand on to later steps, by key, for the life of the process. */
object GlobalVar {
    private val values = HashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }
}
