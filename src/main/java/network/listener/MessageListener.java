/*
 * Reads each incoming ClientCommand as a Message and passes it, with its connection, to the
 * subclass's onMessageCome; disconnections are ignored.
 */
package network.listener;

import Common.Tool;

import network.bucketobject.Message;
import network.command.client.ClientCommand;
import network.connection.Connection;

public abstract class MessageListener extends ClientListener{
    abstract public void onMessageCome(Connection connection,Message message);

    @Override
    public void onDataCome(Connection connection, ClientCommand clientCommand) {

        // The cast needs Tool.object2E to return a Message for the command's values, or a
        // ClassCastException is thrown.
        Message message = (Message) Tool.object2E(clientCommand.getValues(),Message.class);
        onMessageCome(connection,message);
    }

    @Override
    public void onDisconnection(Connection client) {

    }
}
