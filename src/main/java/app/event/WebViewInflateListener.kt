package app.event

import android.view.View
import android.view.ViewStub
import com.module.base.WebViewFragment
import com.module.base.databinding.FragmentWebViewBinding
import com.module.base.databinding.LayoutWebViewLoadingFailedBinding

class WebViewInflateListener(
    val fragment: WebViewFragment,
    val binding: FragmentWebViewBinding
) : ViewStub.OnInflateListener{
    override fun onInflate(stub: ViewStub, view: View) {
        val loadingFailedBinding = LayoutWebViewLoadingFailedBinding.bind(view)
        // Action 0 hides the stub and the container, then reloads the fragment's last URL.
        val job = FragmentClickListener(0,
            binding,
            fragment
        )
        loadingFailedBinding.retryButton.setOnClickListener(job)
    }
}
