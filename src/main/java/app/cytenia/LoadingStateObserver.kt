/*
 * Maps a loading flag to the fragment's indicator: true shows it and false dismisses it.
 */
package app.cytenia

import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment

internal class LoadingStateObserver(
    private val fragment: AudioSettingsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
