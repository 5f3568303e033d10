package nvr.live.callbacks

import app.device.state2.LiveChannelPlayEntity
import app.devicesettings.ui.ItemConfig

class PreviewStateObserver(val state: ItemConfig, val model: LiveChannelPlayEntity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Sets checked on the item first, then recordEnabled on the entity, so the two match.
        state.checked = p1
        model.recordEnabled.setValue(p1)
    }
}
