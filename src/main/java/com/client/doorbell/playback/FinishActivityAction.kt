/*
 * Finishes the fragment's host activity, or yields null when none is attached.
 */
package com.client.doorbell.playback

class FinishActivityAction(
    private val fragment: DoorbellPlaybackFragment
) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.activity?.finish()
    }
}
