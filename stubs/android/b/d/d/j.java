// Stand-in for Gson (com.google.gson.Gson), under the name the app's code uses; hands on to the served Gson.
package b.d.d;

import com.google.gson.Gson;

public final class j {
    public final Gson gson = new Gson();

    public String a(Object object) {
        return gson.toJson(object);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
