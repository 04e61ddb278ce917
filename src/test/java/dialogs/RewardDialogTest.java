/*
 * Drives the reward dialog, the two rewarded-ad providers and the premium purchase path under
 * Robolectric. No ad loads and no purchase completes in these tests, so each path is judged by
 * what it leaves behind: whether the dialog still shows, which intent was started, the order of
 * callback events, and which log lines were written. The first test reuses a single MainActivity
 * and callback across three dialogs, each built by show. The main looper is idled wherever the
 * outcome arrives through posted work.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.telriro.ads.PhAdError;
import com.telriro.ads.rewarded.RewardItem;
import com.telriro.ads.rewarded.RewardedAdRequestCallback;
import com.telriro.ads.rewarded.RewardedLoadingCallback;
import com.telriro.ads.rewarded.RewardedProvider;
import com.telriro.ads.rewarded.admob.AdMobRewardedProvider;
import com.telriro.ads.rewarded.applovin.ApplovinRewardedProvider;
import com.telriro.premium.b_2;
import com.telriro.premiumhelper.Analytics;
import com.telriro.premiumhelper.configuration.Configuration;

import helpers.Analytics2;

import kotlinx.coroutines.CoroutineScopeKt;

import telnono.sketchbook.ardraw.artistic.R;
import telnono.sketchbook.ardraw.artistic.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    /** Close, survey, and a watched ad that ends without reward (no ad loads here). */
    @Test
    public void closeSurveyAndWatchAdWithoutReward() {
        // setup() runs the activity through create, start and resume, so its window exists before
        // any dialog is attached to it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda set the flag, because a lambda can only capture
        // effectively final locals.
        boolean[] rewarded = {false};
        RewardDialog.RewardCallback callback = () -> rewarded[0] = true;

        // Each press closes its dialog, so every step calls show again to get a fresh one.
        Dialog dialog = show(activity, callback);
        dialog.findViewById(R.id.exit_diag).performClick();
        assertFalse(dialog.isShowing());

        dialog = show(activity, callback);
        dialog.findViewById(R.id.btn_survey).performClick();
        assertFalse(dialog.isShowing());
        // This call takes the survey intent off the queue, which is why the check at the end of
        // the test can expect null.
        Intent survey = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        // "screen" carries the second argument of showRewardDialog, which show always passes as
        // "lesson_adapter".
        assertEquals("lesson_adapter", survey.getData().getQueryParameter("screen"));

        dialog = show(activity, callback);
        dialog.findViewById(R.id.btn_watch_ad).performClick();
        assertFalse(dialog.isShowing());
        // The ad's load and failure callbacks are posted to the main looper, so they only run once
        // it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rewarded[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failure is seen only in this log line; startsWith is used because only the start of
        // the message is fixed.
        assertTrue(ShadowLog.getLogsForTag("AdsErrorReporter").stream().anyMatch(log -> log.msg.startsWith("rewarded ad error")));
    }

    /** Through both networks' providers a request ends in no fill: the loading and request callbacks hear it, no reward. */
    @Test
    public void rewardedRequestsEndInNoFillWithoutReward() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        RewardedLoadingCallback loading = new RewardedLoadingCallback() {
            public void onLoadingStarted() { events.add("started"); }
            public void onLoadingCompleted() { events.add("completed"); }
            public void onLoadingFailed(Activity a, PhAdError.LoadAdError error) { events.add("failed " + error.getMessage()); }
        };
        RewardedAdRequestCallback request = new RewardedAdRequestCallback() {
            public void onRewardGranted(RewardItem item) { events.add("reward"); }
            public void onError(PhAdError error) { events.add("error " + error.getMessage()); }
        };
        // The expected event list depends on this order, AdMob first and then AppLovin.
        List<RewardedProvider<?>> providers = List.of(
                new AdMobRewardedProvider(CoroutineScopeKt.MainScope(), new Configuration(), new Analytics()),
                new ApplovinRewardedProvider(CoroutineScopeKt.MainScope()));
        for (RewardedProvider<?> provider : providers) {
            provider.showRewardedAd(activity, "rewarded-unit", loading, request);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each provider adds started, failed and error, and the first provider's three events all
        // come before the second's. The two messages differ only by a final period, which only the
        // AdMob provider's message has.
        assertEquals(List.of("started", "failed No fill.", "error No fill.", "started", "failed No fill", "error No fill"), events);
    }

    /** The pro button opens the premium offering; its Buy starts billing, which reports no purchase. */
    @Test
    public void proButtonOffersPremiumAndBillingAnswersUnpaid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.proButton).performClick();
        Intent offer = shadowOf(activity).getNextStartedActivity();
        // The activity to start is checked by class name, and the source extra names the screen
        // that asked for it.
        assertEquals(b_2.class.getName(), offer.getComponent().getClassName());
        assertEquals("main_activity", offer.getStringExtra("source"));

        // The activity is built with the offer intent so that its "source" extra reaches it; that
        // extra appears again in the analytics line below.
        b_2<?> offering = Robolectric.buildActivity(b_2.class, offer).setup().get();
        offering.findViewById(R.id.ph_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected line combines the source from the intent with the product id that the buy
        // button sends.
        assertTrue(logged("PremiumHelperAnalytics", "purchase_started source=main_activity sku=premium_yearly"));
        assertTrue(logged("PremiumHelper", "No billing here: premium_yearly not bought"));
        assertFalse(Analytics2.isPremium());
    }

    /**
     * Shows the dialog and returns the latest one ShadowDialog has seen, asserting that it is
     * visible so later isShowing checks start from true.
     */
    private static Dialog show(MainActivity activity, RewardDialog.RewardCallback callback) {
        RewardDialog.showRewardDialog(activity, "lesson_adapter", callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Unlike the prefix check used for ad errors, this needs an exact match on the whole message
     * under the given tag.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }
}
