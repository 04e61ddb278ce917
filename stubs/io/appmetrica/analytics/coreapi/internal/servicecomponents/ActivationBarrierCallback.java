// Stand-in for AppMetrica's activation barrier callback.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
