package app.network;

import reactive.RequestTask;

/**
 * Every task is addressed by an endpoint plus an item id.
 */
public interface TaskFactory {
   RequestTask cancelTask(String endpoint, String id);

   RequestTask fetchTask(String endpoint, String id);

   RequestTask startTask(String endpoint, String id);
}
