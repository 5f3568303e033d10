/*
 * Clears AlbumShareHelper.flag so TokenExpiredDialog may show again; it serves as that dialog's
 * dismiss listener.
 */
package app.login2

import sellevia.AlbumShareHelper

object ResetTokenExpiredFlag : () -> Unit {

    override fun invoke() {
        AlbumShareHelper.flag = false
    }

}
