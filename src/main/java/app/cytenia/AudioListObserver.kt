package app.cytenia

import app.zaltarix.observers.ChangeItemObserver
import com.module.remotesetting.base.model.BaseEntity
import com.module.remotesetting.functionsettings.audiosettings.AudioSettingsFragment

internal class AudioListObserver(
    private val fragment: AudioSettingsFragment,
) : Function1<List<*>, Unit?> {
    override fun invoke(list: List<*>) {
        // Submit the list first, then watch each item for the view's lifetime; every element must
        // be a BaseEntity or the cast throws.
        fragment.mAdapter.F(list)
        list.forEach { (it as BaseEntity<*>).liveData.observe(fragment.viewLifecycleOwner, ChangeItemObserver(fragment, it, 1)) }
    }
}
