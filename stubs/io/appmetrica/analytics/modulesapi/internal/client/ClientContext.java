// Stand-in for AppMetrica's module client context.
package io.appmetrica.analytics.modulesapi.internal.client;

public interface ClientContext {
}
