/*
 * When the failed-loading ViewStub inflates, binds the inflated view to its layout binding and
 * gives the retry button a type-3 FragmentClickListener holding the fragment and its main binding;
 * a null view throws.
 */
package app.elbero.observers

import android.view.View
import android.view.ViewStub
import app.event.FragmentClickListener
import com.module.fenvatec.databinding.FragmentElbeRoBinding
import com.module.fenvatec.databinding.LayoutFenvaTecLoadingFailedBinding
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment

class LoadingFailedInflateListener(
    val fragment: LineCrossingFragment,
    val binding: FragmentElbeRoBinding
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, view: View?) {
        with(LayoutFenvaTecLoadingFailedBinding.bind(view!!)) {
            btnRetry.setOnClickListener(
                FragmentClickListener(
                    3, binding, fragment
                )
            )
        }
    }
}
