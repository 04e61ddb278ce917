// Stand-in for Google's User Messaging Platform (consent): a form error.
package com.google.android.ump;

public class FormError {
}
