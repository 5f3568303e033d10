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
        // Retry hides the failure layout and the page frame, then reloads the last URL; the frame
        // shows again when the page finishes.
        loadingFailedBinding.retryButton.setOnClickListener {
            binding.stub.visibility = View.GONE
            binding.container.visibility = View.GONE
            fragment.loadUrl2(fragment.currentUrl!!)
        }
    }
}
