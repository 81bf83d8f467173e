/*
 * Runs Connection over a real loopback socket: the helper accepts one peer, starts the connection
 * thread, writes the lines, half-closes and joins. Each test records listener callbacks in events
 * and compares its printed form to check order, error routing and conversion.
 */
package network.connection;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import network.bucketobject.Message;
import network.bucketobject.USER;
import network.listener.BucketListener;
import network.listener.MessageListener;
import network.listener.OnlineListListener;
import network.listener.QueryListener;
import org.junit.Test;

public class ConnectionTest {
    /**
     * JUnit 4 creates a new instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /** A loopback peer sends the lines, ' standing for ", and closes; waits for the Connection to end. */
    private void send(Function<Socket, Connection> open, String... lines) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 takes any free port; the peer connects before accept and waits in the backlog of
        // one.
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
                Socket peer = new Socket(loopback, server.getLocalPort())) {
            Connection connection = open.apply(server.accept());
            connection.start();
            // Each argument ends with a newline, so it becomes exactly one readLine result.
            String text = String.join("\n", lines).replace('\'', '"') + "\n";
            peer.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
            // Half-closing gives the reader end of stream, so run exits its loop and reports
            // disconnection.
            peer.shutdownOutput();
            // The bounded join keeps a stuck connection from hanging the test.
            connection.join(5000);
        }
    }

    /**
     * Bad lines do not stop reading: text that is not JSON and a numeric values field each add one
     * error between the two messages.
     */
    @Test
    public void messagesArriveInOrderAndBadLinesGoToOnException() throws Exception {
        send(s -> new Connection(s, new MessageListener() {
            @Override
            public void onMessageCome(Connection connection, Message message) {
                events.add(message.getFrom() + ":" + message.getContent());
            }

            @Override
            public void onException(Exception e) {
                events.add("error");
            }
        }), "{'values':{'from':'alice','content':'hi'}}", "not json", "{'values':5}",
                "{'values':{'from':'bo','content':'yo'}}");
        assertEquals("[alice:hi, error, error, bo:yo]", events.toString());
    }

    /**
     * A count of 5 beside two results shows that maxCount is the count field, not the list size.
     */
    @Test
    public void onlineListTakesCountNotSize() throws Exception {
        send(s -> new Connection(s, new OnlineListListener() {
            @Override
            public void onResultsCome(Connection connection, int maxCount, List<USER> users) {
                users.forEach(user -> events.add(maxCount + user.getName()));
            }
        }), "{'values':{'count':5,'results':[{'name':'ann'},{'name':'bo'}]}}");
        assertEquals("[5ann, 5bo]", events.toString());
    }

    /**
     * The element type comes from the QueryListener type argument, so each result is read as a
     * Message.
     */
    @Test
    public void queryResultsTakeTheTypeArgument() throws Exception {
        send(s -> new Connection(s, new QueryListener<Message>() {
            @Override
            public void onResultsCome(Connection connection, int maxCount, List<Message> results) {
                events.add(maxCount + results.get(0).getContent());
            }
        }), "{'values':{'count':1,'results':[{'content':'hi'}]}}");
        assertEquals("[1hi]", events.toString());
    }

    /**
     * Bucket lines arrive unparsed, invalid JSON included, and a single closed event follows the
     * last line.
     */
    @Test
    public void bucketGetsRawLinesThenOneDisconnection() throws Exception {
        send(s -> new Connection(s, new BucketListener() {
            @Override
            public void onDataCome(Connection connection, String message) {
                events.add(message);
            }

            @Override
            public void onDisconnection(Connection connection) {
                events.add("closed");
            }
        }), "not json", "{'a':1}");
        assertEquals("[not json, {\"a\":1}, closed]", events.toString());
    }
}
