// Stand-in for Gson's obfuscated Java version holder: hands on to Gson's JavaVersion.
package com.google.gson.internal;

public final class c_2 {
    public static final int a = JavaVersion.getMajorJavaVersion();
}
