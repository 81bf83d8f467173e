/*
 * Wraps an untyped values payload that Gson fills from one incoming JSON line.
 */
package network.command.client;

public class ClientCommand {
    private Object values;

    public Object getValues() {
        return values;
    }
}
