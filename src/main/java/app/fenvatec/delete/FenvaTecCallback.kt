package app.fenvatec.delete

import com.module.fenvatec.fragment.FenvaTecFragment

class FenvaTecCallback(
    private val fragment: FenvaTecFragment
) : (wg.c_2) -> Unit {
    /**
     * The argument is ignored; each call only shows loading with false.
     */
    override fun invoke(p1: wg.c_2) {
        fragment.showLoading(false)
    }
}
