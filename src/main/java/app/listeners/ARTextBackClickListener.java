package app.listeners;

import android.app.Activity;
import android.view.View;

import helpers.Analytics2;

import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment;

/**
 * kind 0: ARTextActivity's toolbar button logs the screen; 1 and 4: the pro buttons of the lesson
 * preview and the profile open the premium offering; 2: TakenImageActivity's back button.
 */
public final class ARTextBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ARTextBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Analytics2.logScreenEvent((Activity) target, "ar_text_activity");
                break;
            case 1:
                Analytics2.showPremiumOffering((Activity) target, "lesson_preview_activity");
                break;
            case 2:
                ((Activity) target).onBackPressed();
                break;
            default:
                Analytics2.showPremiumOffering(((MyProfileFragment) target).requireActivity(), "my_profile_fragment");
        }
    }
}
