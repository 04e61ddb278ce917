// Stand-in for AppMetrica's reporter extension module: reports nothing.
package io.appmetrica.analytics.reporterextension.internal;

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;

public class ReporterExtensionClientModuleEntryPoint {
    public static void b(ClientContext context) {
    }
}
