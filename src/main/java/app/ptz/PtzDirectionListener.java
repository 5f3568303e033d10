/*
 * Translates direction pad events from DirectionControlView into PTZ commands on the fragment's
 * view model and manages the fragment's repeat timer around each operation. onStart cancels any
 * pending repeat task and posts true to the ptz_operation_start event. onDirection sends one
 * command per direction, and onFinish starts the timer again, which later runs a DispatchRunnable
 * on the fragment.
 */
package app.ptz;

import androidx.camera.core.processing.DispatchRunnable;

import sellevia.EventBus;

import com.module.basicfunction.fragment.ptz.PTZCtrlFragment;
import com.obrora.uikit.ptzcontrol.DirectionControlView;

public final class PtzDirectionListener implements DirectionControlView.DirectionListener {
    public final PTZCtrlFragment fragment;

    @Override
    public final void onFinish() {
        DirectionControlView.RepeatTimer repeatTimer = this.fragment.directionListener;
        if (repeatTimer != null) {
            // The timer is started only when the fragment holds one; otherwise finishing an
            // operation schedules nothing.
            repeatTimer.start(2000L, 2000L, new DispatchRunnable(6, this.fragment));
        }
    }

    @Override
    public final void onDirection(DirectionControlView.Direction direction) {
        PTZCtrlFragment fragment = this.fragment;
        // Taps send specified_step_turn with a step of 128 on one axis. The first value is
        // horizontal with left negative, and the second is vertical with up negative. Long presses
        // and stop send zero offsets with a named continued_turn command, and any other direction
        // sends nothing.
        switch (direction) {
            case DIRECTION_UP:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, -128, "specified_step_turn");
                return;
            case DIRECTION_DOWN:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, 128, "specified_step_turn");
                return;
            case DIRECTION_LEFT:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(-128, 0, "specified_step_turn");
                return;
            case DIRECTION_RIGHT:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(128, 0, "specified_step_turn");
                return;
            case LONG_PRESS_DIRECTION_UP:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, 0, "continued_turn_up");
                return;
            case LONG_PRESS_DIRECTION_DOWN:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, 0, "continued_turn_down");
                return;
            case LONG_PRESS_DIRECTION_LEFT:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, 0, "continued_turn_left");
                return;
            case LONG_PRESS_DIRECTION_RIGHT:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, 0, "continued_turn_right");
                return;
            case DIRECTION_STOP:
                PTZCtrlFragment.getPtzViewModel(fragment).sendPtzCommand(0, 0, "continued_turn_stop");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        DirectionControlView.RepeatTimer repeatTimer = this.fragment.directionListener;
        if (repeatTimer != null) {
            // The pending task is removed from the timer's handler before task and callback are
            // cleared, so a run scheduled by an earlier onFinish cannot fire during the new
            // operation.
            DirectionControlView.RepeatTimer.RepeatTask task = repeatTimer.getTask();
            if (task != null) {
                repeatTimer.getHandler().removeCallbacks(task);
            }
            repeatTimer.setTask(null);
            repeatTimer.setCallback(null);
        }
        EventBus.get(Boolean.TYPE, "ptz_operation_start").setValue(Boolean.TRUE);
    }

    public PtzDirectionListener(PTZCtrlFragment fragment) {
        this.fragment = fragment;
    }
}
