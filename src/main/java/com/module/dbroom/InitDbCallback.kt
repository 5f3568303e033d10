/*
 * Stores the region from an init_db event, which names the file that getDatabase opens next.
 */
package com.module.dbroom

import com.tencent.mars.xlog.Log

object InitDbCallback: (String) -> Unit {
    override fun invoke(r: String) {
        Log.i("DbInitHelper", "init_db: $r")
        DbHelper._uid_region = r
    }
}
