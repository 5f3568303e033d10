package app.client;

import app.album.model.ResultMapper;
import app.connection.DataApiManager;
import app.rx.ResultStream;

import reactive.MappedSingle;
import reactive.RequestTask;

public final class ClientFactory {
   /**
    * Returns the service's query stream for the endpoint without mapping it.
    */
   public static ResultStream createRequest(String endpoint) {
      return DataApiManager.instance.getService().query(endpoint);
   }

   public static MappedSingle createSingle() {
      RequestTask request = DataApiManager.instance.getService().fetch();
      // The fetch result passes through InvitedUsersParser before subscribers see it.
      ResultMapper mapper = new ResultMapper(2, InvitedUsersParser.INSTANCE);
      return new MappedSingle<>(request, mapper);
   }
}
