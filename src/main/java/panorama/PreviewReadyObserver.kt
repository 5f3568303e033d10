/*
 * Reacts to the preview-ready flag. On true it loads the stitched image at the view model's
 * stitching path into the panorama view, sets the view's width ratio from the fragment's angle,
 * and installs a point-select listener that sends turn requests. The image load is skipped when
 * the context or path is null or the hosting activity is destroyed. On false it resets the view
 * model's angle to 0.
 */
package panorama

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.module.basicfunction.panorama.ui.PanoramaFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions

class PreviewReadyObserver(private val fragment: PanoramaFragment) : Function1<Boolean, Unit> {
    override fun invoke(isReady: Boolean) {
        if (isReady) {
            val context = fragment.context
            if (context != null) {
                val path = fragment.viewModel.stitchingPath
                if (path != null) {
                    val panoramaImageView = fragment.binding.panoramaView
                    // only load while the hosting screen is still alive
                    val activeContext: Context? = if (context is Activity) {
                        if (!context.isDestroyed) {
                            context
                        } else {
                            null
                        }
                    } else if ((context as Any) is Fragment) {
                        val contextFragment = context as Any as Fragment
                        if (contextFragment.activity != null && !contextFragment.requireActivity()
                                .isDestroyed
                        ) {
                            context
                        } else {
                            null
                        }
                    } else {
                        context
                    }
                    if (activeContext != null) {
                        // Only the first frame of an animated GIF is shown, and the memory cache
                        // is bypassed while disk caching stays on.
                        Glide.with(activeContext).asDrawable().load(path)
                            .set(GifOptions.DISABLE_ANIMATION, java.lang.Boolean.TRUE)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(panoramaImageView)
                    }
                    // A missing or non-numeric angle falls back to 0; for example "180" gives a
                    // width ratio of 180.
                    val angle = fragment.panoramaAngle?.toIntOrNull() ?: 0
                    fragment.binding.panoramaView.widthRatio = angle
                }
            }
            // The listener is set even when the context or path was null, so selecting a point
            // still sends a turn request.
            fragment.binding.panoramaView.setOnPointSelectListener(TurnSelectListener(fragment))
        } else {
            fragment.viewModel.setAngle(0)
        }
    }
}
