/*
 * Callback that writes the received flag into the entity's recordEnabled LiveData.
 */
package app.device.state2

class OnlineStatusSetter(private val localEntity: LiveChannelPlayEntity) : (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        localEntity.recordEnabled.value = isOnline
    }
}
