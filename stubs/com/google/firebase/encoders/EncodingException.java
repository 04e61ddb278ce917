// Stand-in for Firebase encoders' exception.
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
}
