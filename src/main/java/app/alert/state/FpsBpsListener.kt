/*
 * Writes emptyKey, then an fps line and a bps line, into errorFlagLive.
 */
package app.alert.state

class FpsBpsListener(private val model: BasePlayViewModel) : (String, String) -> Unit {
    override fun invoke(fps: String, bps: String) {
        model.errorFlagLive.value = "${model.emptyKey}\nfps: $fps\nbps: $bps"
    }
}
