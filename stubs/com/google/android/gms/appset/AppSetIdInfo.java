// Stand-in for Google Play services' app set ID info.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
