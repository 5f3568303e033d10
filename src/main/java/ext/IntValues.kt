package ext

/**
 * The channel number a channel id holds, as the devices number their channels in their state
 * ("CH1" is 0); a plain number as it is, anything else 0.
 */
fun String.toIntValue(): Int =
    if (startsWith("CH")) removePrefix("CH").toIntOrNull()?.minus(1) ?: 0 else toIntOrNull() ?: 0
