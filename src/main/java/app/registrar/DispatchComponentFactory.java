/*
 * Builds a component from the container by dispatching on the selector fixed at construction. A
 * selector of 0 calls TransportRegistrar.b, and every other value, negative ones included, calls
 * ExecutorsRegistrar.a.
 */
package app.registrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

public final class DispatchComponentFactory implements ComponentFactory {
    public final int selector;

    public DispatchComponentFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (selector) {
            case 0:
                return TransportRegistrar.b(componentContainer);
            default:
                return ExecutorsRegistrar.a(componentContainer);
        }
    }
}
