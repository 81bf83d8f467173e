/*
 * Base callback type for a connection, where subclasses must handle incoming ClientCommand objects
 * and disconnection.
 */
package network.listener;

import network.command.client.ClientCommand;
import network.connection.Connection;

public abstract class ClientListener {

    abstract public void onDataCome(Connection connection, ClientCommand message);

    abstract public void onDisconnection(Connection client);

    /**
     * This is empty by default, so exceptions are ignored unless a subclass overrides it.
     */
    public void onException(Exception e) {

    }


}
