// Library internals that R8 merged into DispatchRunnable (androidx.camera.core.processing), moved here unchanged from DispatchRunnable.kt:
// a CameraX capture holder handing work to its executor (opcode 5).
// Nothing in the app calls them and the libraries they copy are served, so this file is left
// out of the build (see README, "Parts not yet in the build").
package androidx.camera.core.processing

import capture.CaptureHolder

import task.TaskRunnable

            5 -> {
                val holder = receiver as CaptureHolder
                // The work is handed to the holder's executor rather than run on this thread.
                holder.executor.execute(TaskRunnable(2, holder))
            }
