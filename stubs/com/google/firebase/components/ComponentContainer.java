// Stand-in for Firebase's component container: Firebase does not run here.
package com.google.firebase.components;

public interface ComponentContainer {
}
