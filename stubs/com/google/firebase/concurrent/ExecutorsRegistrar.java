// Stand-in for Firebase's executors registrar: Firebase does not run here.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;

public class ExecutorsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }

    public static Object d(ComponentContainer container) {
        return null;
    }

    public static Object e(ComponentContainer container) {
        return null;
    }
}
