/*
 * Deletes the Channels row for one cloudId and chnId pair using the DAO's shared, reusable delete
 * statement: acquire it, bind both ids, execute inside a transaction, release it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteChannelTask implements Callable {
   public final DeviceChannelDao_Impl repository;
   public final String cloudId;
   public final String chnId;

   public DeleteChannelTask(DeviceChannelDao_Impl repository, String cloudId, String chnId) {
      this.repository = repository;
      this.cloudId = cloudId;
      this.chnId = chnId;
   }

   @Override
   public final Object call() {
      DeviceChannelDao_Impl repository = this.repository;
      SharedSQLiteStatement sharedStatement = repository.deleteChannelStatement;
      SupportSQLiteStatement statement = sharedStatement.acquire();
      String cloudId = this.cloudId;
      // Each id binds to a fixed placeholder, cloudId to 1 and chnId to 2. A null id is bound as
      // SQL NULL rather than as a string.
      if (cloudId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, cloudId);
      }
      String chnId = this.chnId;
      if (chnId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, chnId);
      }
      RoomDatabase database = repository.database;
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         // Releasing in finally returns the shared statement even when the delete throws.
         sharedStatement.release(statement);
      }
      return null;
   }
}
