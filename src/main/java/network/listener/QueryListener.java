/*
 * Generic form of the result listener. Each ClientCommand is read as a QueryResult, and its
 * results are converted to the element type T that reflection finds on the subclass. The list and
 * the count then go to onResultsCome, and disconnections are ignored.
 */
package network.listener;

import Common.Tool;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import network.bucketobject.QueryResult;
import network.command.client.ClientCommand;
import network.connection.Connection;

public abstract class QueryListener<T> extends ClientListener
{
    abstract public void onResultsCome(Connection connection,int maxCount, List<T> results);

    @Override
    public void onDataCome(Connection connection, ClientCommand clientCommand) {

        QueryResult result = (QueryResult) Tool.object2E(clientCommand.getValues(),QueryResult.class);
        // element type comes from the subclass's type argument
        Type type = getClass().getGenericSuperclass();
        // This works only when the direct superclass is parameterized with a concrete class, as in
        // new QueryListener<USER>(){}. A raw subclass fails the ParameterizedType cast.
        Class<T> entityClass = (Class<T>) ((ParameterizedType)type).getActualTypeArguments()[0];
        // Nothing caches entityClass, so the reflective lookup runs again for every incoming
        // command.
        List<T> results = Tool.ObjectList(result.getResults(),entityClass);
        onResultsCome(connection,result.getCount(),results);
    }

    @Override
    public void onDisconnection(Connection client) {

    }
}
