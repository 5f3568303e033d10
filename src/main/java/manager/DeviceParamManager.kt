package manager

import app.connection.DataApiManager

/** The shared device-parameter requests; reading [instance] creates them on first use. */
object DeviceParamManager {
    val instance get() = DataApiManager.apiManager
}
