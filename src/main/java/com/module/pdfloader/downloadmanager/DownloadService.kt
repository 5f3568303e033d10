package com.module.pdfloader.downloadmanager

import download.DownloadCache

/** The PDF loader's file download service. */
class DownloadService {
    /** What the service tells the screen that shows the download. */
    interface ServiceDownloadListener : DownloadCache
}
