/*
 * Applies one Device update through the DAO's device update adapter inside a Room transaction,
 * then returns null. If handle throws, the transaction ends in finally without being marked
 * successful, so the update is rolled back.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.device.db.Device;

import java.util.concurrent.Callable;

public final class DeviceWriteTask implements Callable {
   public final DeviceChannelDao_Impl repository;
   public final Device device;

   public DeviceWriteTask(DeviceChannelDao_Impl repository, Device device) {
      this.repository = repository;
      this.device = device;
   }

   @Override
   public final Object call() {
      DeviceChannelDao_Impl repository = this.repository;
      RoomDatabase database = repository.database;
      database.beginTransaction();
      try {
         repository.deviceUpdateAdapter.handle(this.device);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
      return null;
   }
}
