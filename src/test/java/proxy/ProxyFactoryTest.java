/*
 * Builds a Greeter proxy over a ProxyDelegate through ProxyFactory. It checks that a null handler
 * gives a null proxy, and that a checked exception from the delegate reaches the caller as itself.
 */
package proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import delegate.ProxyDelegate;

import java.io.IOException;

import org.junit.Test;

public class ProxyFactoryTest {
    public interface Greeter {
        String greet(String name) throws IOException;
    }

    public static class Polite extends ProxyDelegate implements Greeter {
        @Override
        public String greet(String name) throws IOException {
            if (name.isEmpty()) throw new IOException("no name");
            return "hello " + name;
        }
    }

    @Test
    public void proxyCallsTheDelegateAndRethrowsItsOwnException() throws Exception {
        assertNull(ProxyFactory.newProxy(Greeter.class, null));

        Greeter greeter = ProxyFactory.newProxy(Greeter.class,
                new ProxyFactory.ReflectiveInvocationHandler(new Polite()));
        assertEquals("hello ann", greeter.greet("ann"));
        // The IOException thrown inside the delegate must arrive with its own type and message,
        // which means the handler rethrows it and does not pass on a reflective wrapper.
        IOException thrown = assertThrows(IOException.class, () -> greeter.greet(""));
        assertEquals("no name", thrown.getMessage());
    }
}
