package app.tracking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public abstract class GsonHelper {

    public static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }

        return gson;
    }

    public static <T> T fromJson(String jsonString, Class<T> classOfT) {
        T t;

        try {
            t = getGson().fromJson(jsonString, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            t = null;
        }

        return t;
    }
}
