// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.splash;

public final class SplashScreenConfiguratorImpl {
    public static Object a(PHSplashActivity activity) {
        return null;
    }
}
