/*
 * Holds two untyped slots and acts as a callback for several unrelated interfaces, each method
 * casting the slots to the types its own caller stored. Only the method that matches how an
 * instance was built may be called; any other cast throws. LessonClickListener builds it with
 * itself and the lesson, and relies on onRewarded.
 */
package gallery;

import android.content.Intent;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity;
import telnono.sketchbook.ardraw.artistic.model.LessonModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.yandex.mobile.ads.impl.i5_2;
import com.yandex.mobile.ads.impl.n5_2;
import com.yandex.mobile.ads.impl.tn0;

import dialogs.RewardDialog;

public final class LessonOpenAction implements RewardDialog.RewardCallback, NavigationView.OnNavigationItemSelectedListener, Continuation, i5_2.a_2 {

    public final Object target;
    public final Object argument;

    public LessonOpenAction(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void a() {
        n5_2.d((n5_2) target, (tn0) argument);
    }

    @Override
    public void onRewarded() {
        // Reaches the activity through the listener's adapter and sends the same "catName" extra
        // as an unlocked tap.
        var listener = (LessonClickListener) target;
        listener.adapter.activity.startActivity(new Intent(listener.adapter.activity, LessonPreviewActivity.class).putExtra("catName", ((LessonModel) argument).getCatName()));
    }

    @Override
    public Object then(Task task) {
        // Passes the stored task and the just-completed task together to the client's handler, and
        // returns its result as the continuation's value.
        return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) target, (Task) argument, task);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only target is used here, as the navigation controller; the result tells the navigation
        // view whether the item was handled.
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) target);
    }
}
