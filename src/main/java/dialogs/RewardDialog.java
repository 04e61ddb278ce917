/*
 * Builds and shows a cancelable, untitled reward dialog with two ways to earn a reward and a close
 * icon. Watching a rewarded ad calls the caller's callback once the ad grants the reward. The
 * survey button uses DialogClickListener with type 0, which opens the survey for the screen name
 * and dismisses this dialog. The close icon is handled by ClickDispatcher with id 2 and the
 * dialog.
 */
package dialogs;

import clicklisteners.ClickDispatcher;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import telnono.sketchbook.ardraw.artistic.R;

import com.telriro.ads.rewarded.RewardItem;
import com.telriro.ads.rewarded.RewardedAdRequestCallback;
import com.telriro.premiumhelper.PremiumHelper;

import java.util.Objects;

public final class RewardDialog {

    public static void showRewardDialog(final AppCompatActivity activity, final String screenName, final RewardCallback callback) {

        final Dialog dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_reward_inter);

        final LinearLayout btn_watch_ad = dialog.findViewById(R.id.btn_watch_ad);
        final LinearLayout btn_survey = dialog.findViewById(R.id.btn_survey);
        final ImageView exit_diag=dialog.findViewById(R.id.exit_diag);

        // Clears the default window background so only the layout draws; requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawableResource(android.R.color.transparent);

        exit_diag.setOnClickListener(new ClickDispatcher(dialog, 2));

        btn_watch_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the ad is shown, so it is not left open behind the
                // ad.
                dialog.dismiss();

                RewardedAdRequestCallback rewardedAdRequestCallback = new RewardedAdRequestCallback() {
                    @Override
                    public void onRewardGranted(RewardItem rewardItem) {
                        super.onRewardGranted(rewardItem);
                        // The caller's reward runs only from this callback; other ad outcomes keep
                        // the superclass behaviour.
                        callback.onRewarded();
                    }

                };

                PremiumHelper.getInstance().getAdsApi().
                        getRewardedApi().showRewardedAd(activity, rewardedAdRequestCallback);
            }
        });

        btn_survey.setOnClickListener(new DialogClickListener(activity, screenName, dialog, 0));

        dialog.show();
    }



    public interface RewardCallback {
        void onRewarded();
    }

}
