// Stand-in for Crashlytics' breadcrumb handler interface.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
