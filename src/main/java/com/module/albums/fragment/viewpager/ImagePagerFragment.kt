/*
 * Shows the image file named by the "file_path" argument in two photo views that get the same
 * thumbnail and one shared tap listener, then keeps only one of them visible by screen
 * orientation. Visibility is set after the views are filled and again on each configuration
 * change.
 */
package com.module.albums.fragment.viewpager

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.module.albums.databinding.FragmentAlbumsImagePagerBinding
import com.module.albums.fragment.AlbumsBaseFragment
import app.common.AppUtils
import com.blankj.utilcode.util.ScreenUtils

class ImagePagerFragment : AlbumsBaseFragment() {
    lateinit var binding: FragmentAlbumsImagePagerBinding

    /**
     * One instance serves both photo views, so a tap acts the same whichever view is showing.
     */
    val tapListener = PhotoTapListener()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Needs binding from onCreateView; called before it, the lateinit access throws.
        updateVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlbumsImagePagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument nothing is loaded and no tap listener is set, but visibility is
        // still updated below.
        arguments?.getString("file_path")?.let { path ->
            AppUtils.loadThumbnail(requireContext(), path, binding.firstPhotoView)
            binding.firstPhotoView.setOnPhotoTapListener(tapListener)

            AppUtils.loadThumbnail(requireContext(), path, binding.secondPhotoView)
            binding.secondPhotoView.setOnPhotoTapListener(tapListener)
        }

        updateVisibility()
    }

    // Only one of the two cover views is shown, chosen by the screen orientation.
    fun updateVisibility() {
        if (ScreenUtils.isLandscape()) {
            binding.firstPhotoView.visibility = View.VISIBLE
            binding.secondPhotoView.visibility = View.GONE
        } else {
            binding.firstPhotoView.visibility = View.GONE
            binding.secondPhotoView.visibility = View.VISIBLE
        }
    }
}
