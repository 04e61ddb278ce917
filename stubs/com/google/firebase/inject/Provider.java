// Stand-in for Firebase's dependency provider interface.
package com.google.firebase.inject;

public interface Provider<T> {
}
