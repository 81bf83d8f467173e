/*
 * Carries a sender and content string, which Gson fills from JSON without setters.
 */
package network.bucketobject;

public class Message {
    private String from;
    private String content;

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }
}
