/*
 * Creates dynamic proxies for an interface and routes their calls by reflection to a
 * ProxyDelegate. On each proxied call, the interface is loaded again through the delegate's class
 * loader. A method with the same name and parameter types is looked up on it, then invoked on the
 * delegate. Exceptions the delegate throws are rethrown unwrapped; other reflection failures
 * become a RuntimeException.
 */
package proxy;

import delegate.ProxyDelegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    public static <T> T newProxy(Class<T> apiClass, InvocationHandler handler) {
        if (handler == null) {
            // A null handler yields a null proxy rather than an exception, so callers must check
            // the result.
            return null;
        }

        ClassLoader classLoader = ProxyFactory.class.getClassLoader();

        return apiClass.cast(Proxy.newProxyInstance(classLoader, new Class[] {apiClass}, handler));
    }

    public static final class ReflectiveInvocationHandler implements InvocationHandler {

        public final ProxyDelegate target;

        public ReflectiveInvocationHandler(ProxyDelegate target) {
            this.target = target;
        }

        @Override
        public final Object invoke(Object object, Method method, Object[] args) throws Throwable {
            ProxyDelegate target = this.target;
            ClassLoader classLoader = ProxyDelegate.class.getClassLoader();

            try {
                Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);

                Class[] parameterTypes = method.getParameterTypes();
                Method realMethod = cls.getDeclaredMethod(method.getName(), parameterTypes);

                return realMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside the target so callers see the original, not
                // the reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }

    }

}
