/*
 * Drives one stream handle from Android surface events. Surface callbacks write surfaces and sizes
 * into the shared PlayerRequest in surfaces, then call play() when the optional auto-play
 * condition allows; with a second surface, play waits until both slots hold valid surfaces. play()
 * gets a handle from createHandle and notifies the PlayerCallback set, size changes reach
 * CoreManager's stream controller only while a handle exists, and destruction calls stop() when
 * the stop condition allows. Status strings from playStateListener are parsed as JSON on the main
 * thread. scheduleStop defers stop() by 1500 ms, and surfaceChanged or play() on a live handle
 * cancels it.
 */
package player

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import org.json.JSONObject
import app.playback.model.StringCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Owns at most one play handle; a nonzero playHandle means a stream exists. Surface events from a
 * SurfaceView, a TextureView or a second SurfaceView through secondSurfaceCallback start, resize and
 * stop it.
 */
abstract class BasePlayer : SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

  /**
   * Gets, on the main thread, the status field of each playStateListener callback other than the
   * frame-arrival one.
   */
  protected abstract fun onPlayStatus(status: String)
  val surfaceMode = 1
  /**
   * When true, both slots must be filled and valid before auto-play, and exchangeSurface decides
   * which holder fills which slot.
   */
  protected abstract fun hasSecondSurface(): Boolean
  /**
   * Zero means failure; play() stores the result in playHandle.
   */
  protected abstract fun createHandle(): Long
  /**
   * Returning false leaves playHandle and all the flags unchanged, so the stream still counts as
   * live.
   */
  protected abstract fun destroyHandle(): Boolean

  // The setters get other JVM names, as setAutoPlayCondition/setStopCondition(block) stand below.
  @set:JvmName("assignAutoPlayCondition")
  var autoPlayCondition: (() -> Boolean)? = null
  @set:JvmName("assignStopCondition")
  var stopCondition: (() -> Boolean)? = null
  /**
   * False puts this player's own holder into surface2 and the second holder into surface; true
   * reverses both.
   */
  var exchangeSurface = false
    set(value) {
      Log.d("BasePlayer", "set exchangeSurface: $value")
      field = value
    }

  // Receives surfaceChanged events when surfaceMode is 2
  var surfaceHolderCallback: SurfaceHolder.Callback? = null

  /**
   * Both objects return true, so every surface creation auto-plays and every main surface
   * destruction stops.
   */
  fun setDefaultConditions() {
    stopCondition = TrueCondition
    autoPlayCondition = TrueStopCondition
  }

  fun setAutoPlayCondition(block: () -> Boolean) {
    autoPlayCondition = block
  }

  fun setStopCondition(block: () -> Boolean) {
    stopCondition = block
  }

  /**
   * Lazy, so each player has one SecondSurfaceCallback to register on the second SurfaceView.
   */
  val secondSurfaceCallback by lazy { SecondSurfaceCallback() }

  inner class SecondSurfaceCallback : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
      Log.d("BasePlayer", "second surface created")
      // Without second-surface mode this creation is ignored, though surfaceChanged below still
      // updates a slot.
      if (hasSecondSurface()) {
        if (exchangeSurface) {
          surfaces.surface2 = holder.surface
        } else {
          surfaces.surface = holder.surface
        }
        tryAutoPlay()
      }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
      Log.d("BasePlayer", "second surface changed width: $width  height: $height exchangeSurface: $exchangeSurface")
      if (exchangeSurface) {
        updateSecondSurface(holder.surface, width, height)
      } else {
        updateMainSurface(holder.surface, width, height)
      }
    }

    /**
     * Losing the second surface never stops the stream; only the main holder or texture
     * destruction does.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
      Log.d("BasePlayer", "second surface destroyed")
    }
  }

  /**
   * Whichever of the two surfaces becomes valid last triggers the start; a null condition plays
   * unconditionally.
   */
  private fun tryAutoPlay() {
    val mainSurface = this.surfaces.surface
    if (mainSurface != null && mainSurface.isValid && this.surfaces.surface2?.isValid == true) {
      Log.d("BasePlayer", "[" + this::class.java.simpleName + "] surface created hasSecondWin valid")
      val autoPlayCondition = this.autoPlayCondition
      if (autoPlayCondition == null) {
        this.play()
      } else {
        val autoPlay = autoPlayCondition.invoke()
        Log.e("BasePlayer", "autoPlay: $autoPlay  this:" + System.identityHashCode(this))
        if (autoPlay) {
          this.play()
        }
      }
    }
  }

  fun addCallback(callback: PlayerCallback) {
    this.callbacks.add(callback)
  }

  fun removeCallback(callback: PlayerCallback) {
    this.callbacks.remove(callback)
  }

  /**
   * Toggles; the start branch checks only the main surface, and a null surface does nothing.
   */
  fun stopOrStart() {
    if (this.playing) {
      this.stop()
    } else {
      val mainSurface = this.surfaces.surface
      if (mainSurface != null) {
        if (mainSurface.isValid) {
          play()
        } else {
          Log.e("BasePlayer", "stopOrStart surface is invalid!")
        }
      }
    }
  }

  /**
   * Same check as the start branch of stopOrStart, without toggling; surface2 is not checked.
   */
  fun playIfReady() {
    val mainSurface = this.surfaces.surface
    if (mainSurface != null) {
      if (mainSurface.isValid) {
        play()
      } else {
        Log.e("BasePlayer", "startPlay surface is invalid!")
      }
    }
  }

  /**
   * If createHandle returns zero, playing stays false and the next play() retries, and listeners
   * get onPlayingChanged(false). With a live handle this only cancels a pending delayed stop.
   */
  fun play() {
    if (playHandle == 0L) {
      playHandle = createHandle()
      if (playHandle != 0L) {
        playing = true
        // Stays true until the frame-arrival status or a successful stop clears it.
        pendingPlay = true
        dispatchCallbacks(DispatchPlayStarted)
      } else {
        pendingPlay = true
        dispatchCallbacks { it.onPlayingChanged(false) }
      }
    } else {
      cancelStop()
    }
  }

  private fun destroyHandleAndDispatchStopEvent() {
    if (playHandle != 0L) {
      // Listeners see onStopping with the old handle first; if destroyHandle fails they get no
      // onStopped.
      dispatchCallbacks { it.onStopping(playHandle) }
      if (destroyHandle()) {
        playHandle = 0L
        playing = false
        frameReceived = false
        pendingPlay = false
        dispatchCallbacks(DispatchStopped)
      }
    }
  }

  fun stop() {
    destroyHandleAndDispatchStopEvent()
  }

  /**
   * Each callback re-posts its handling to the main thread through a one-item Observable, keeping
   * the latest subscription in playDisposable; a null state is dropped there.
   */
  val playStateListener = object : StringCallback {
    override fun onCallback(state: String?) {
      Log.d("BasePlayer", "[$playHandle] play callback state: $state")
      playDisposable = Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
        state ?: return@subscribe
        val status = JSONObject(state).optString("status")
        when (status) {
          "network frame arrieved" -> {
            // This exact status marks the first network frame: frameReceived is set, pendingPlay
            // cleared, and listeners get the current handle.
            frameReceived = true
            pendingPlay = false
            dispatchCallbacks(DispatchFrameReady(this@BasePlayer))
          }

          else -> onPlayStatus(status)
        }
      }
    }
  }

  var playHandle = 0L

  /**
   * True from play() until the first frame or a successful stop.
   */
  var pendingPlay = false

  /**
   * Cleared only by a successful stop.
   */
  var frameReceived = false

  /**
   * Set only when createHandle returns nonzero; running is a read-only alias.
   */
  var playing = false
  val running get() = playing

  protected var playDisposable: Disposable? = null

  /**
   * Surface callbacks store surfaces and sizes here whether or not a stream exists.
   */
  val surfaces: PlayerRequest = PlayerRequest()

  /**
   * A LinkedHashSet, so a listener added twice is held once and dispatch follows insertion order.
   */
  val callbacks = mutableSetOf<PlayerCallback>()

  protected fun dispatchCallbacks(action: (PlayerCallback) -> Unit) {
    callbacks.forEach(action)
  }

  /////////////////////SurfaceTextureListener/////////////////////

  private var surfaceTexture: Surface? = null

  /**
   * Wraps the texture in a Surface kept in surfaceTexture for later size changes and release; this
   * path fills only the main slot and ignores hasSecondSurface.
   */
  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    val value = Surface(surface)
    surfaceTexture = value
    surfaces.surface = value
    val autoPlayCondition = autoPlayCondition
    if (autoPlayCondition == null) {
      play()
    } else if (autoPlayCondition.invoke()) {
      play()
    }
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    surfaces.surfaceWidth = width
    surfaces.surfaceHeight = height
    // Uses the wrapped Surface, not the raw texture, for the main slot.
    surfaces.surface = surfaceTexture
    if (playHandle != 0L) {
      CoreManager.instance!!.streamController.surfaceChanged(playHandle, width, height, surfaceTexture, false)
    }
  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    // Stops when no stop condition has been set, as the surface path does.
    val stopCondition = stopCondition
    if (stopCondition == null || stopCondition.invoke()) {
      stop()
    }
    // Released after stop() so the handle is destroyed before its Surface; returning true lets the
    // TextureView release the texture.
    surfaceTexture?.release()
    surfaceTexture = null
    return true
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

  /////////////////////SurfaceHolder.Callback/////////////////////

  override fun surfaceCreated(holder: SurfaceHolder) {
    Log.d("BasePlayer", "[" + this::class.java.simpleName + "] surfaceCreated, surfaceMode:" + surfaceMode + " this: " + this)
    // In second-surface mode this holder fills the slot chosen by exchangeSurface and tryAutoPlay
    // waits for both; otherwise it is the main surface and may play at once.
    if (hasSecondSurface()) {
      if (exchangeSurface) {
        surfaces.surface = holder.surface
      } else {
        surfaces.surface2 = holder.surface
      }
      tryAutoPlay()
    } else {
      surfaces.surface = holder.surface
      val autoPlayCondition = autoPlayCondition
      if (autoPlayCondition == null) {
        play()
      } else if (autoPlayCondition.invoke()) {
        play()
      }
    }
  }

  override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    Log.d("BasePlayer", "[" + this::class.java.simpleName + "] surfaceChanged, surfaceMode: " + surfaceMode)
    // A pending delayed stop is dropped whenever this holder changes size.
    cancelStop()
    // Matches surfaceCreated: without exchange this holder is the second slot.
    if (hasSecondSurface() && !exchangeSurface) {
      updateSecondSurface(holder.surface, width, height)
    } else {
      updateMainSurface(holder.surface, width, height)
    }
    if (surfaceMode == 2) {
      surfaceHolderCallback?.surfaceChanged(holder, format, width, height)
    }
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    Log.d("BasePlayer", "[" + this::class.java.simpleName + "] surfaceDestroyed, surfaceMode: " + surfaceMode)
    // The slots in surfaces are not cleared here.
    val stopCondition = stopCondition
    if (stopCondition == null) {
      stop()
    } else if (stopCondition.invoke()) {
      stop()
    }
  }

  /**
   * Records size and surface even with no stream; the controller is told only while playHandle is
   * nonzero, with false here and true in updateSecondSurface.
   */
  private fun updateMainSurface(surface: Surface?, width: Int, height: Int) {
    surfaces.surfaceWidth = width
    surfaces.surfaceHeight = height
    surfaces.surface = surface
    if (playHandle != 0L) {
      CoreManager.instance!!.streamController.surfaceChanged(playHandle, width, height, surface, false)
    }
  }

  private fun updateSecondSurface(surface: Surface?, width: Int, height: Int) {
    surfaces.surface2Width = width
    surfaces.surface2Height = height
    surfaces.surface2 = surface
    if (playHandle != 0L) {
      CoreManager.instance!!.streamController.surfaceChanged(playHandle, width, height, surface, true)
    }
  }

  /********************************************** Delay Stop Handle ************************************************/
  private val stopRunnable = Runnable { stop() }

  /**
   * Main-looper handler, so the delayed stop runs on the main thread.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * No-op without a stream; earlier posts are removed so one stop is pending. Calls at 0 ms and
   * 1000 ms stop at 2500 ms.
   */
  fun scheduleStop() {
    if (playHandle == 0L) {
      return
    }
    cancelStop()
    Log.d("BasePlayer", "postDelayed -- <stopRunnable>: $playHandle")
    handler.postDelayed(stopRunnable, 1500)
  }

  /**
   * Does nothing when no stop is posted.
   */
  fun cancelStop() {
    Log.d("BasePlayer", "removeStopRunnable: $playHandle")
    handler.removeCallbacks(stopRunnable)
  }

  object TrueCondition : () -> Boolean {
    override fun invoke(): Boolean = true
  }

  object TrueStopCondition : () -> Boolean {
    override fun invoke(): Boolean = true
  }

  /**
   * For each listener, onPlayingChanged(true) comes before onPlayStarted.
   */
  object DispatchPlayStarted : (PlayerCallback) -> Unit {
    override fun invoke(callback: PlayerCallback) {
      callback.onPlayingChanged(true)
      callback.onPlayStarted()
    }
  }

  /**
   * For each listener, onPlayingChanged(false) comes before onStopped.
   */
  object DispatchStopped : (PlayerCallback) -> Unit {
    override fun invoke(callback: PlayerCallback) {
      callback.onPlayingChanged(false)
      callback.onStopped()
    }
  }

}
