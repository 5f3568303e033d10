/*
 * Writes the muted, audio and third flags into the entity's LiveData fields in one call; setting
 * value requires the main thread.
 */
package app.device.state2

class FlagsSetter(private val entity: LiveChannelPlayEntity) : (Boolean, Boolean, Boolean) -> Unit {

    override operator fun invoke(muted: Boolean, hasAudio: Boolean, unusedFlag: Boolean) {
        entity.mutedLive.value = muted
        entity.hasAudio.value = hasAudio
        entity.unusedFlag.value = unusedFlag
    }

}
