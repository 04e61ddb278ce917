/*
 * Holds two untyped slots, target and argument, and serves as a callback for several unrelated
 * interfaces. Each method casts the slots to the types its own caller stored. Only the method
 * matching how an instance was built may be called; any other cast throws ClassCastException.
 * FavouriteLessonClickListener builds it with itself and the lesson, and relies on onRewarded.
 */
package gallery;

import android.content.Intent;

import androidx.core.os.CancellationSignal;
import androidx.preference.Preference;

import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import com.yandex.mobile.ads.impl.bi1;
import com.yandex.mobile.ads.impl.ed;
import com.yandex.mobile.ads.impl.l52;
import com.yandex.mobile.ads.impl.n00;
import com.yandex.mobile.ads.impl.nr0;
import com.yandex.mobile.ads.impl.vb0;
import com.yandex.mobile.ads.impl.vh1;
import com.yandex.mobile.ads.impl.zy;
import com.telriro.premiumhelper.ui.preferences.common.SafeClickPreference;

import app.services.BackgroundTask;
import dialogs.RewardDialog;
import runner.Runner;
import scheduling.EventUploader;

import java.util.List;

public final class FavouriteOpenAction implements RewardDialog.RewardCallback, CancellationSignal.OnCancelListener, n00.g_2.a_2, nr0.a_2, nr0.b_2, Preference.OnPreferenceClickListener, Runner.CriticalSection {

    /**
     * What these slots hold depends on the caller; nothing checks the pairing at construction.
     */
    public final Object target;
    public final Object argument;

    public FavouriteOpenAction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public List a(int count, l52 l52, int[] outArray) {
        return n00.j((n00.c_2) target, (int[]) argument, count, l52, outArray);
    }

    @Override
    public void onRewarded() {
        // Opens the preview through the listener's adapter activity with the same "catName" extra
        // as the unlocked path, so both routes land on the same screen.
        var listener = (FavouriteLessonClickListener) target;
        listener.adapter.activity.startActivity(new Intent(listener.adapter.activity, LessonPreviewActivity.class).putExtra("catName", ((LessonModel) argument).getCatName()));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Here target is the preference wrapper and argument is the listener it wraps.
        return SafeClickPreference.a((SafeClickPreference) target, (Preference.OnPreferenceClickListener) argument, preference);
    }

    /**
     * Hands the argument batch to the target uploader's event store and returns null because there
     * is no result.
     */
    @Override
    public Object execute() {
        ((EventUploader) target).eventStore.recordBatch((Iterable) argument);
        return null;
    }

    @Override
    public void invoke(Object value) {
        ed result = (ed) value;
        zy.g0((ed.a_2) target, (vh1) argument, result);
    }

    /**
     * The background task is cancelled first, then the argument's runnable runs.
     */
    @Override
    public void onCancel() {
        ((BackgroundTask) this.target).cancel();
        ((androidx.fragment.app.g_2) this.argument).run();
    }

    @Override
    public void a(Object value, vb0 vb0) {
        ed result = (ed) value;
        zy.r((zy) target, (bi1) argument, result, vb0);
    }
}
