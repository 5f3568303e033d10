/*
 * When invoked, marks the provider's view model as playing.
 */
package app.livepreview

class ShowNvrCallback(private val provider: FullScreenLiveProvider) : () -> Unit {
    override fun invoke() {
        provider.viewModel.isPlaying.value = true
    }
}
