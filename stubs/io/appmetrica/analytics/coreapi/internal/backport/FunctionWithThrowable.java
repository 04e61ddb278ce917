// Stand-in for AppMetrica's function interface: AppMetrica does not run here.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<I, O> {
    O apply(I input) throws Throwable;
}
