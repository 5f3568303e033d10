/*
 * Declares three task operations, each taking an endpoint and an id and returning an untyped
 * Observable.
 */
package app.network;

import io.reactivex.rxjava3.core.Observable;

public interface TaskFactory {
   Observable cancelTask(String endpoint, String id);

   Observable fetchTask(String endpoint, String id);

   Observable startTask(String endpoint, String id);
}
