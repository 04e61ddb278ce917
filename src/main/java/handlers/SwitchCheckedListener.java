package handlers;

import android.widget.CompoundButton;

import helpers.ConnectionChecker;

import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment;

/**
 * kind 0: the profile's connectivity switch; off makes ConnectionChecker report offline, so the
 * black-and-white images are used.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public SwitchCheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ConnectionChecker.setEnabled(((MyProfileFragment) target).requireContext(), isChecked);
    }
}
