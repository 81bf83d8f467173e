/*
 * Reads each incoming ClientCommand as a QueryResult, converts its results into USER objects, and
 * passes them with the result count to onResultsCome. Disconnections are ignored.
 */
package network.listener;

import Common.Tool;

import java.util.List;

import network.bucketobject.QueryResult;
import network.bucketobject.USER;
import network.command.client.ClientCommand;
import network.connection.Connection;

public abstract class OnlineListListener extends ClientListener {
    abstract public void onResultsCome(Connection connection,int maxCount, List<USER> users);

    @Override
    public void onDataCome(Connection connection, ClientCommand clientCommand) {


        QueryResult result = (QueryResult)Tool.object2E(clientCommand.getValues(),QueryResult.class);
        List<USER> users = Tool.ObjectList(result.getResults(),USER.class);
        // The count comes from the QueryResult itself and is not computed from the size of the
        // converted list.
        onResultsCome(connection,result.getCount(),users);
    }

    @Override
    public void onDisconnection(Connection client) {

    }
}
