/*
 * Reshapes values by a Gson round trip, writing each one as JSON and reading it back as the given
 * class, element by element for lists.
 */
package Common;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Tool {
    private static final Gson gson = new Gson();

    public static Object object2E(Object object, Class<?> clazz) {
        // Strings are parsed as JSON text, not quoted.
        String json = object instanceof String ? (String) object : gson.toJson(object);
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> ObjectList(List<?> list, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (Object object : list) {
            result.add(clazz.cast(object2E(object, clazz)));
        }
        return result;
    }
}
