package app.album.model

object FileTypeChecker {
    /**
     * 判断是否为视频文件
     *
     * @param type 文件类型字符串（如 ".mp4"、".rf"）
     * @return true 表示是视频文件
     */
    @JvmStatic
    fun isVideoFile(type: String): Boolean {
        // The match is exact and case-sensitive and needs the leading dot. ".MP4" or "mp4" return
        // false.
        return type == ".mp4" || type == ".rf"
    }
}
