/*
 * Applies one Channel update through the DAO's channel update adapter inside a Room transaction,
 * then returns null. The transaction is marked successful only after handle returns. If handle
 * throws, endTransaction in finally closes the transaction without that mark, so the write is
 * rolled back.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.device.db.Channel;

import java.util.concurrent.Callable;

public final class ChannelWriteTask implements Callable {
   public final DeviceChannelDao_Impl repository;
   public final Channel channel;

   public ChannelWriteTask(DeviceChannelDao_Impl repository, Channel channel) {
      this.repository = repository;
      this.channel = channel;
   }

   @Override
   public final Object call() {
      DeviceChannelDao_Impl repository = this.repository;
      RoomDatabase database = repository.database;
      database.beginTransaction();
      try {
         repository.channelUpdateAdapter.handle(this.channel);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
      return null;
   }
}
