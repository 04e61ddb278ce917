package helpers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.premiumhelper.PremiumHelper;

/**
 * The app's analytics helper. Events and screen names go to the log, as the app has no analytics
 * service; premium state, offering, survey and the app-start guard are PremiumHelper's.
 */
public final class Analytics2 {
    public static final String TAG = "Analytics2";

    public static void logEvent(String name) {
        Log.i(TAG, "event: " + name);
    }

    public static void logEvent(Context context, String name) {
        logEvent(name);
    }

    public static void logScreenEvent(Activity activity, String screenName) {
        Log.i(TAG, "screen: " + screenName + " (" + activity.getClass().getSimpleName() + ")");
    }

    public static boolean isPremium() {
        return PremiumHelper.getInstance().hasActivePurchase();
    }

    public static void showPremiumOffering(Activity activity, String source) {
        logEvent("premium_offering_" + source);
        PremiumHelper.getInstance().showPremiumOffering(activity, source);
    }

    public static void openSurvey(AppCompatActivity activity, String screenName) {
        logEvent("survey_" + screenName);
        PremiumHelper.getInstance().openSurvey(activity, screenName);
    }

    /**
     * Called before the app opens a picker or camera: coming back from it is not a new app start,
     * so no app-open ad is shown then.
     */
    public static void prepareExternalLaunch() {
        PremiumHelper.getInstance().ignoreNextAppStart();
    }

    /**
     * Called before a permission dialog or the camera app takes the foreground; same guard.
     */
    public static void notifyAction() {
        prepareExternalLaunch();
    }
}
