/*
 * Builds one Firebase component on demand. The kind given at construction picks which registrar's
 * static factory is called with the container: 0 for AbtRegistrar, 1 for TransportRegistrar, and
 * any other value for ExecutorsRegistrar.
 */
package registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    // Selects which registrar's component create() builds.
    public final int kind;

    public RegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {

        switch (this.kind) {
            case 0: {
                return AbtRegistrar.a(container);
            }

            case 1: {
                return TransportRegistrar.c(container);
            }

            default:
                return ExecutorsRegistrar.e(container);
        }
    }
}
