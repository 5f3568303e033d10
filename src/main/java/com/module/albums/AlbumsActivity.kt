package com.module.albums

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.album.AlbumRepository
import app.common.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.albums.fragment.AlbumsFragment
import com.module.albums.fragment.AlbumsPreviewFragment
import com.module.albums.viewmodel.AlbumsActViewModel
import com.obrora.uikit.base.UIBaseActivity
import sellevia.EventBus
import session.currentUserId
import util.OrientationDetector
import java.io.File

/**
 * Hosts the album list and the preview. The saved snapshots and recordings of the current user are
 * read once into the shared repository, newest first. Opened with enterAlbumsDetail and
 * enterAlbumsPath, it starts on the preview of that file and closes when the preview is left.
 */
@Route(path = "/albums/albums")
class AlbumsActivity : UIBaseActivity() {

    private val actViewModel: AlbumsActViewModel by viewModels()

    val orientationDetectorLazy = lazy { OrientationDetector() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            loadAlbums()
        }
        EventBus.get(Boolean::class.java, "show_albums_preview").observe(this) {
            onChanged = { show(AlbumsPreviewFragment()) }
        }
        EventBus.get(Boolean::class.java, "show_albums_home_page").observe(this) {
            onChanged = { show(AlbumsFragment()) }
        }
        if (savedInstanceState != null) {
            return
        }
        val path = intent.getStringExtra("enterAlbumsPath")
        val index = actViewModel.albumRepository.items.indexOfFirst { it.filePath == path }
        if (intent.getBooleanExtra("enterAlbumsDetail", false) && index >= 0) {
            actViewModel.isFinished = true
            actViewModel.albumRepository.count = index
            show(AlbumsPreviewFragment())
        } else {
            show(AlbumsFragment())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    /**
     * Pictures come from the Images folder, recordings from the Videos folder (an .rf file whose
     * .mp4 also exists is listed once).
     */
    private fun loadAlbums() {
        val images = File(AppUtils.getImagesPath(currentUserId)).listFiles { f -> f.name.endsWith(".jpg") }.orEmpty()
        val videos = File(AppUtils.getVideosPath(currentUserId)).listFiles { f ->
            f.name.endsWith(".mp4") || (f.name.endsWith(".rf") && !File(f.path.removeSuffix(".rf") + ".mp4").exists())
        }.orEmpty()
        actViewModel.albumRepository.items.apply {
            clear()
            addAll((images.toList() + videos).map { AlbumRepository.fromFile(it) }.sortedByDescending { it.timeStamp })
        }
    }
}
