package androidx.camera.core

/** The name DoorbellCallFragment uses for [androidx.camera.core.processing.DispatchRunnable]. */
typealias f1_2 = androidx.camera.core.processing.DispatchRunnable
