package androidx.camera.core.processing

/** The name DoorbellLiveFragment uses for [DispatchRunnable]. */
typealias h_2 = DispatchRunnable
