/*
 * Base fragment that gives a view without a background the skin colour, and shows or hides a
 * loading dialog when the shared loading event changes. It also registers logged back-press
 * handlers and wraps Navigation calls, with or without slide and fade animations. showLoading
 * creates the dialog lazily and onDestroyView drops it, so each view lifetime gets its own dialog.
 */
package com.obrora.uikit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R
import com.obrora.uikit.dialog.loading.LoadingDialog
import sellevia.EventBus
import util.ThemeResources

open class UIBaseFragment : Fragment() {
    /**
     * Null until the first showLoading, and again after onDestroyView.
     */
    var loadingDialog: LoadingDialog? = null

    @ColorInt
    fun getToolbarTextColor(valid: Boolean): Int {
        return if (valid) {
            ThemeResources.resolveColor(requireContext(), R.attr.app_skin_toolbar_text_color)
        } else {
            ThemeResources.resolveColor(requireContext(), R.attr.app_skin_toolbar_text_invalid_color)
        }
    }

    /**
     * The callback is added with this fragment as its lifecycle owner, so the dispatcher uses it
     * only while the fragment is started and removes it when the fragment is destroyed. The
     * callback is returned so that the caller can disable it.
     */
    fun handleOnBackPressed(onBack: () -> Unit): UIBaseFragmentBackCallback {
        val tag = javaClass.simpleName
        Log.i("UIBaseFragment", "register OnBackPressedCallback [$tag]")
        val callback = UIBaseFragmentBackCallback(tag, onBack)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        return callback
    }

    fun registerOnBackPressed(callback: () -> Unit): UIBaseFragmentBackCallback = handleOnBackPressed(callback)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("UIBaseFragment", "[${this.javaClass.simpleName}] onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("UIBaseFragment", "[${this.javaClass.simpleName}] onDestroyView")
        // Dismiss before dropping the reference, otherwise a showing dialog would stay on screen
        // with nothing left to close it.
        dismissLoading()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("UIBaseFragment", "[${this.javaClass.simpleName}] onViewCreated")
        if (view.background == null) {
            view.setBackgroundColor(ThemeResources.resolveColor(requireContext(), R.attr.app_skin_content_bg_color))
        }
        // Bound to viewLifecycleOwner, so each event goes through LoadingStateObserver: true calls
        // showLoading and false calls dismissLoading.
        EventBus
            .get("LoadingEvents", "loadingEvent", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                onChanged = LoadingStateObserver(this@UIBaseFragment)
            }
    }

    /**
     * Open, unlike navigateUp2, so a subclass can change what going up means.
     */
    open fun navigateUp(): Boolean = findNavController().navigateUp()

    /** The base navigateUp, also where a subclass overrides navigateUp. */
    fun navigateUp2(): Boolean = findNavController().navigateUp()

    /** navigateUp2 and navigateWithAnim under the names the shared click dispatchers use. */
    fun tryNavigateUp(): Boolean = navigateUp2()

    fun navigateTo(@IdRes resId: Int) = navigateWithAnim(resId)

    /**
     * cancelable is used only when the dialog is created, so later calls reuse the existing dialog
     * with its first setting. requireActivity throws if the fragment is not attached.
     */
    fun showLoading(cancelable: Boolean = DEFAULT_VALUE) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity(), cancelable = cancelable)
        }
        loadingDialog!!.show()
    }

    /** The same as [dismissLoading]. */
    fun hideLoading() = dismissLoading()

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun navigateWithAnim(@IdRes resId: Int, args: Bundle? = null) = navigateWithAnim(this, resId, args)

    fun navigate(@IdRes resId: Int, args: Bundle? = null) = findNavController().navigate(resId, args)

    fun doNavigate(directions: NavDirections) = findNavController().navigate(directions)

    /** Follows an action whose destination is an activity; this fragment stays below it. */
    fun navigateActivity(@IdRes resId: Int) = findNavController().navigate(resId)


    companion object {
        const val DEFAULT_VALUE = false

        // Builds the options on each call. The new screen slides in while the current one fades
        // out, and on pop the screen below fades back in while the popped one slides out.
        fun navigateWithAnim(
            fragment: UIBaseFragment,
            @IdRes resId: Int,
            args: Bundle? = null,
        ) {
            Log.i("UIBaseFragment", "navOptions is null, create it with Anim")
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.slide_out)
                .build()
            fragment.findNavController().navigate(resId, args, navOptions)
        }
    }
}
