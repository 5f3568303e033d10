package stream

import app.json.StreamKeyBuilder

/** Stream keys as the doorbell live screen asks for them (see [StreamKeyBuilder]). */
object StreamAddress {
    fun of(type: Int, appUuid: String, channelNo: Int): String = StreamKeyBuilder.buildStreamKey(type, appUuid, channelNo)
}
