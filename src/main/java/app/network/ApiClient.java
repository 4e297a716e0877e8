/*
 * Sets up one shared HTTP client configuration for the wallpaper backend and hands out proxies
 * that implement WallpaperApi. The constructor parses the base URL, taken from the system property
 * api.base_url or a built-in default, and rejects one that does not end in '/'. It then builds the
 * converter and call-adapter lists around a Gson converter and wraps everything, with an
 * OkHttpClient, in the f0 kept in retrofit. getInstance creates the single ApiClient lazily under
 * a lock. createApi checks the interface's shape and returns a java.lang.reflect.Proxy whose
 * handler is an e0 over that retrofit object.
 */
package app.network;

import c.t;

import com.google.gson.Gson;

import e.a0;
import e.e0;
import e.f0;
import e.j0;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Set once in the constructor and shared by every proxy that createApi returns.
     */
    public f0 retrofit;
    public static ApiClient instance;

    // Assembles the Retrofit instance by hand with a Gson converter and the platform defaults.
    public ApiClient() {
        a0 platform = a0.a;
        List converterFactories = new ArrayList<>();
        List customCallAdapters = new ArrayList<>();
        j0.a(System.getProperty("api.base_url", "http://wallpapers.example/Apps/Mobile/OtakuAnimeWallpaper/"), "baseUrl == null");
        t.a_2 builder = new t.a_2();
        builder.a(null, System.getProperty("api.base_url", "http://wallpapers.example/Apps/Mobile/OtakuAnimeWallpaper/"));
        t baseUrl = builder.a();
        j0.a(baseUrl, "baseUrl == null");
        // The last path segment is empty only when the URL ends in '/'. For example, ".../api/"
        // passes here, while ".../api" throws.
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();

        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        j0.a(factory, "factory == null");
        converterFactories.add(factory);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        OkHttpClient client = new OkHttpClient();
        Executor executor = platform.a();
        List callAdapterFactories = new ArrayList<>(customCallAdapters);
        callAdapterFactories.addAll(platform.a(executor));
        // The capacity counts the one entry added first, the Gson factory list and platform.c().
        // The final order is that first entry, then Gson, then whatever platform.b() returns.
        int size = converterFactories.size() + 1 + platform.c();
        List allConverterFactories = new ArrayList<>(size);
        allConverterFactories.add(new e.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        this.retrofit = new f0(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(callAdapterFactories), executor, false);
    }

    /**
     * Synchronized so that concurrent first calls share one ApiClient instead of each building its
     * own.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    // Creates the service proxy, validating the interface and loading its methods eagerly when enabled.
    public WallpaperApi createApi() {
        f0 retrofit = this.retrofit;
        if (!WallpaperApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (WallpaperApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When retrofit.f is set, every non-static declared method that platform.a(method) does
        // not filter out goes through retrofit.a up front, before the proxy is created.
        if (retrofit.f) {
            a0 platform = a0.a;
            for (Method method : WallpaperApi.class.getDeclaredMethods()) {
                if (!platform.a(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.a(method);
                }
            }
        }
        // Each call returns a new proxy, but all of them share the same retrofit object.
        return (WallpaperApi) Proxy.newProxyInstance(WallpaperApi.class.getClassLoader(), new Class[]{WallpaperApi.class}, new e0(retrofit, WallpaperApi.class));
    }
}
