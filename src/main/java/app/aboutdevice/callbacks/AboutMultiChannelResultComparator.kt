/*
 * Acts as the zip combiner for the two multi-channel firmware requests. When either Resource lacks
 * a value, it disposes fragment.dispose, which must be set, and dismisses loading.
 */
package app.aboutdevice.callbacks

import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment

class AboutMultiChannelResultComparator(private val fragment: AboutMultiChannelFragment) : Function2<Resource<*>, Resource<*>, Resource<*>> {
    override fun invoke(rangeResource: Resource<*>, detailsResource: Resource<*>): Resource<*> {
        if (!AppUtils.hasValue(rangeResource) || !AppUtils.hasValue(detailsResource)) {
            val disposable = fragment.dispose
                ?: throw UninitializedPropertyAccessException("dispose")
            disposable.dispose()
            fragment.dismissLoading()
        }
        // The details resource is returned whether or not disposal ran, so rangeResource only
        // decides the cancel.
        return detailsResource
    }
}
