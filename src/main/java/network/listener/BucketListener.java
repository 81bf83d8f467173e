/*
 * Declares two abstract callbacks that take a Connection: one for an incoming string message and
 * one for a disconnection.
 */
package network.listener;

import network.connection.Connection;

public abstract class BucketListener
{
    abstract public void onDataCome(Connection connection, String message);
    abstract public void onDisconnection(Connection connection);
}
