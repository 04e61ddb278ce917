/*
 * Handles a click according to kind, casting target to the type that kind needs. Kinds 0 and 1
 * press back on the target activity. Kind 2 stores the activity's bitmap in the media store and
 * offers it through a share chooser. Any other kind opens the privacy policy from the profile
 * fragment's activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.telriro.premiumhelper.PremiumHelper;

import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity;
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment;

/**
 * kind 0 and 1: back buttons of ARTextActivity and LessonPreviewActivity; 2: shares the photo of
 * TakenImageActivity; 3: the profile's privacy policy link.
 */
public final class ARTextFontClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ARTextFontClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                ((Activity) target).onBackPressed();
                break;
            case 2: {
                TakenImageActivity activity = (TakenImageActivity) target;
                // The photo is put in the media store so that the receiving app can read it.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), activity.bitmap, "drawing", null);
                // insertImage gives null when the image could not be stored, and then only a toast
                // is shown and nothing is shared.
                if (uri == null) {
                    Toast.makeText(activity, "Failed to share drawing", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                // This lets the receiving app read the content URI even without storage permission
                // of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the receiving app on every share.
                activity.startActivity(Intent.createChooser(intent, "Share drawing"));
                break;
            }
            // This covers kind 3 and every other value, so any kind outside 0 to 2 needs a
            // MyProfileFragment target.
            default:
                PremiumHelper.getInstance().showPrivacyPolicy(((MyProfileFragment) target).requireActivity());
        }
    }
}
