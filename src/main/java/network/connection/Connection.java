/*
 * Reads a socket line by line on its own thread and hands each line to one of two listeners. A
 * bucket listener gets the raw text. A client listener gets the line parsed into a ClientCommand,
 * and parse or handling failures go to its onException. When reading stops, either normally or by
 * an I/O error, the matching listener's onDisconnection runs.
 */
package network.connection;

import Common.Tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import network.command.client.ClientCommand;
import network.listener.BucketListener;
import network.listener.ClientListener;

public class Connection extends Thread {
    private final Socket socket;
    private BucketListener bucketListener;
    private ClientListener clientListener;

    public Connection(Socket socket, BucketListener bucketListener) {
        this.socket = socket;
        this.bucketListener = bucketListener;
    }

    public Connection(Socket socket, ClientListener clientListener) {
        this.socket = socket;
        this.clientListener = clientListener;
    }

    @Override
    public void run() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            // readLine returns null once the peer shuts down its output, which ends the loop.
            while ((line = reader.readLine()) != null) {
                // The constructor used decides which listener is set; the other one stays null.
                if (bucketListener != null) {
                    bucketListener.onDataCome(this, line);
                    continue;
                }
                try {
                    clientListener.onDataCome(this, (ClientCommand) Tool.object2E(line, ClientCommand.class));
                } catch (RuntimeException e) {
                    clientListener.onException(e);
                }
            }
        } catch (IOException e) {
            // Only the client listener has an exception callback; for a bucket, the I/O error goes
            // unreported.
            if (clientListener != null) {
                clientListener.onException(e);
            }
        }
        if (bucketListener != null) {
            bucketListener.onDisconnection(this);
        } else {
            clientListener.onDisconnection(this);
        }
    }
}
