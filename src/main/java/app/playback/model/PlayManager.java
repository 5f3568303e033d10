/*
 * Thin wrapper over the shared SDK for stopping playback and reporting surface size changes for a
 * play context. Each call logs its arguments and turns the SDK's integer status into a boolean
 * that is true only when the status is 0.
 */
package app.playback.model;

import android.view.Surface;

import app.connection.SdkManager;

import com.tencent.mars.xlog.Log;

public final class PlayManager {
    public final String TAG = "PlayManager";

    /**
     * 停止回放
     *
     * @param playContext 播放上下文
     */
    public final boolean stopPlay(long playContext) {
        Log.e(TAG, "stopPlay: " + playContext);
        return SdkManager.sdk.stopPlayback(playContext) == 0;
    }


    /**
     * 窗口大小改变时调用
     *
     * @param playContext 播放上下文
     * @param surface     surface对象
     * @param isSecondWin 是否是第二窗口
     */
    public final boolean surfaceChanged(long playContext, int x, int y, Surface surface, boolean isSecondWin) {
        Log.e(TAG, "surfaceChanged: " + x + "   " + y + "  isSecondWin: " + isSecondWin);
        // The second-window flag is passed to the SDK as an int, 1 for true and 0 for false.
        return SdkManager.sdk.androidSurfaceChanged(playContext, x, y, surface, isSecondWin ? 1 : 0) == 0;
    }
}
