/*
 * Holds the motion settings screen's preview parameters and detection state across configuration
 * changes.
 */
package com.module.fenvatec.alertdetection.motiondetection.motion

import androidx.lifecycle.ViewModel

import app.motiondetection.MotionDetectionState

import quavolix.PreviewParams

class MotionDetectionActViewModel : ViewModel(){
    var previewData:PreviewParams?=null
    val motionState=MotionDetectionState()
}
