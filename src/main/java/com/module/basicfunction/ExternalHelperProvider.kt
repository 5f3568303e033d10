/*
 * Each call constructs and returns a new SnapshotManager, so no instance is reused.
 */
package com.module.basicfunction

import app.stream.SnapshotManager

//创建 SnapshotManager 实例
object ExternalHelperProvider : () -> Any {
    override fun invoke(): SnapshotManager {
        return SnapshotManager()
    }
}
