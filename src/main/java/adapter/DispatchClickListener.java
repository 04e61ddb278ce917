package adapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telriro.premiumhelper.PremiumHelper;

import telnono.sketchbook.ardraw.artistic.activity.AllLessonsActivity;

/**
 * kind 1: the home screen's lessons card opens the full lesson list; kind 2: the profile's support
 * button contacts support.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = (Fragment) target;
        if (kind == 1) {
            fragment.startActivity(new Intent(fragment.requireActivity(), AllLessonsActivity.class));
        } else {
            PremiumHelper.getInstance().showContactSupport(fragment.requireActivity());
        }
    }
}
