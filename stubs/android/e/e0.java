// Stand-in for Retrofit's service proxy handler, under the name the app's code uses; hands each call
// on to the served Retrofit's own proxy for the service.
package e;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class e0 implements InvocationHandler {
    private final Object service;

    public e0(f0 retrofit, Class<?> service) {
        this.service = retrofit.retrofit.create(service);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
