/*
 * Marks an empty Room DAO interface that declares no query methods.
 */
package app.dao;

import androidx.room.Dao;

@Dao
public interface DeviceDao {
}
