// Stand-in for Firebase's component factory: Firebase does not run here.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
