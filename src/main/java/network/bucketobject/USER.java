/*
 * Carries a single name string that Gson reads from JSON.
 */
package network.bucketobject;

public class USER {
    private String name;

    public String getName() {
        return name;
    }
}
