package telnono.sketchbook.ardraw.artistic;

import android.app.Application;

import com.telriro.premiumhelper.PremiumHelper;

/**
 * Sets up the helper library before any screen asks PremiumHelper.getInstance().
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PremiumHelper.initialize(this);
    }
}
