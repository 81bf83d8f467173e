/*
 * Holds a total count and raw results; the count may exceed the list size.
 */
package network.bucketobject;

import java.util.List;

public class QueryResult {
    private int count;
    private List<Object> results;

    public int getCount() {
        return count;
    }

    public List<Object> getResults() {
        return results;
    }
}
