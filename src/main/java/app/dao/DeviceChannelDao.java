/*
 * Declares the Room reads and writes for the Devices and Channels tables. In Transactions, it adds
 * two helpers that apply a batch of inserts, updates and deletes through a DeviceChannelDao.
 * Devices are looked up by cloudId or devId, and channels by cloudId alone or by the cloudId and
 * chnId pair. Each helper inserts first, then updates, then deletes, and skips any step whose list
 * is empty.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import app.device.db.Channel;
import app.device.db.Device;
import app.device.db.DeviceWithChannels;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Room DAO for Devices and Channels. List queries order by sortIndex; observe methods return
 * Flowable and get methods return Single.
 */
@Dao
public interface DeviceChannelDao {
   @Query("SELECT * FROM Devices ORDER BY sortIndex")
   Flowable<List<Device>> observeAllDevices();

   @Query("SELECT * FROM Channels ORDER BY sortIndex")
   Flowable<List<Channel>> observeAllChannels();

   @Query("SELECT * FROM Devices ORDER BY sortIndex")
   ArrayList getAllDevices();

   @Query("SELECT * FROM Channels ORDER BY sortIndex")
   ArrayList getAllChannels();

   /**
    * Room runs the Devices query and the Channels sub-queries for each DeviceWithChannels in one
    * transaction, so devices and their channels are read from one consistent state.
    */
   @Transaction
   @Query("SELECT * FROM Devices ORDER BY sortIndex")
   Flowable<List<DeviceWithChannels>> observeDevicesWithChannels();

   /**
    * Unlike observeDevicesWithChannels, this query has no ORDER BY, so devices come back in
    * whatever order SQLite returns them.
    */
   @Transaction
   @Query("SELECT * FROM Devices")
   Single<List<DeviceWithChannels>> getDevicesWithChannels();

   /**
    * Conflict strategy 1 is Room's REPLACE: an inserted device that conflicts with a stored row
    * replaces it instead of failing.
    */
   @Insert(
      onConflict = 1
   )
   void insertDevices(Device... devices);

   /**
    * Uses the same REPLACE strategy as insertDevices, applied to channels.
    */
   @Insert(
      onConflict = 1
   )
   void insertChannels(Channel... channels);

   @Query("SELECT * FROM Devices WHERE cloudId = :cloudId")
   Flowable<Device> observeDeviceByCloudId(String cloudId);

   @Query("SELECT * FROM Channels WHERE cloudId = :cloudId ORDER BY sortIndex")
   Flowable<List<Channel>> observeChannels(String cloudId);

   @Query("SELECT * FROM Devices WHERE cloudId = :cloudId")
   Single<Device> getDeviceByCloudId(String cloudId);

   @Query("SELECT * FROM Devices WHERE devId = :did")
   Flowable<Device> observeDeviceById(String did);

   @Query("SELECT * FROM Devices WHERE devId = :did")
   Single<Device> getDeviceById(String did);

   @Query("SELECT devName FROM Devices WHERE devId = :did")
   Flowable<String> observeDeviceNameById(String did);

   @Query("SELECT devName FROM Devices WHERE cloudId = :cloudId")
   Flowable<String> observeDeviceNameByCloudId(String cloudId);

   @Query("SELECT devName FROM Devices WHERE devId = :did")
   Single<String> getDeviceNameById(String did);

   @Query("SELECT devName FROM Devices WHERE cloudId = :cloudId")
   Single<String> getDeviceNameByCloudId(String cloudId);

   @Query("SELECT * FROM Channels WHERE cloudId = :cloudId ORDER BY sortIndex")
   Single<List<Channel>> getChannels(String cloudId);

   @Query("SELECT * FROM Channels WHERE cloudId = :cloudId AND chnId = :chnId")
   Single<Channel> getChannel(String cloudId, String chnId);

   @Update
   CompletableFromCallable updateDeviceCompletable(Device device);

   @Update
   void updateDevice(Device device);

   /**
    * SQLite returns EXISTS as 0 or 1, which Room maps to the Boolean.
    */
   @Query("SELECT EXISTS (SELECT * FROM Devices WHERE cloudId = :cloudId)")
   Single<Boolean> existsDevice(String cloudId);

   @Transaction
   void saveDeviceChanges(ArrayList inserted, ArrayList updated, ArrayList deleted);

   @Transaction
   void saveChannels(List<Channel> channels);

   @Transaction
   void saveChannelChanges(ArrayList inserted, ArrayList updated, ArrayList deleted);

   @Query("DELETE FROM Channels WHERE cloudId = :cloudId AND chnId = :chnId")
   CompletableFromCallable deleteChannelCompletable(String cloudId, String chnId);

   @Query("DELETE FROM Devices WHERE cloudId IN(:cloudIds)")
   CompletableFromCallable deleteDevicesCompletable(String... cloudIds);

   @Query("DELETE FROM Devices WHERE cloudId IN(:cloudIds)")
   void deleteDevices(String... cloudIds);

   @Query("SELECT * FROM Channels WHERE cloudId = :cloudId AND chnId = :chnId")
   Channel findChannel(String cloudId, String chnId);

   @Update
   CompletableFromCallable updateChannelCompletable(Channel channel);

   @Update
   void updateChannel(Channel channel);

   public static final class Transactions {
      /**
       * Here inserted and updated hold Channel objects. Deleted also holds Channel objects, and
       * their cloudId and chnId select the rows to remove.
       */
      @Transaction
      public static void applyChannelChanges(DeviceChannelDao dao, ArrayList inserted, ArrayList updated, ArrayList deleted) {
         if (!inserted.isEmpty()) {
            // Converting to a Channel[] sends the whole batch in one varargs insert call; an
            // element that is not a Channel raises ArrayStoreException.
            Channel[] channels = (Channel[])inserted.toArray(new Channel[0]);
            dao.insertChannels(channels);
         }

         if (!updated.isEmpty()) {
            Iterator updatedIterator = updated.iterator();

            while(updatedIterator.hasNext()) {
               // Updates go one row at a time; an element that is not a Channel raises
               // ClassCastException.
               dao.updateChannel((Channel)updatedIterator.next());
            }
         }

         if (!deleted.isEmpty()) {
            Iterator deletedIterator = deleted.iterator();

            while(deletedIterator.hasNext()) {
               Channel channel = (Channel)deletedIterator.next();
               // Channel deletions run synchronously on the calling thread, inside the transaction.
               dao.deleteChannelCompletable(channel.cloudId, channel.chnId).blockingAwait();
            }
         }

      }

      /**
       * Unlike applyChannelChanges, deleted here holds cloudId strings, not Device objects, and
       * all of them go to one deleteDevices call.
       */
      @Transaction
      public static void applyDeviceChanges(DeviceChannelDao dao, ArrayList inserted, ArrayList updated, ArrayList deleted) {
         if (!inserted.isEmpty()) {
            Device[] devices = (Device[])inserted.toArray(new Device[0]);
            dao.insertDevices(devices);
         }

         if (!updated.isEmpty()) {
            Iterator updatedIterator = updated.iterator();

            while(updatedIterator.hasNext()) {
               dao.updateDevice((Device)updatedIterator.next());
            }
         }

         if (!deleted.isEmpty()) {
            // For example, deleted = ["a", "b"] becomes one delete with cloudId IN("a", "b"); an
            // id with no matching device removes nothing.
            String[] cloudIds = (String[])deleted.toArray(new String[0]);
            dao.deleteDevices(cloudIds);
         }

      }
   }
}
