/*
 * Static helpers that build RxJava requests on the shared DataApiManager account service. One
 * accepts a share for an endpoint, and the other fetches shared devices and parses them with
 * InvitedUsersParser.
 */
package app.client;

import app.connection.DataApiManager;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.functions.Function;

public final class ClientFactory {
   public static Observable createRequest(String endpoint) {
      return DataApiManager.apiManager.getAccountService().acceptShare(endpoint);
   }

   public static ObservableMap createSingle() {
      Observable<String> request = DataApiManager.apiManager.getAccountService().getShareDevices();
      Function<String, Object> mapper = InvitedUsersParser.INSTANCE::invoke;
      // Building ObservableMap directly is the same as calling request.map(mapper); nothing runs
      // until it is subscribed.
      return new ObservableMap<>(request, mapper);
   }
}
