/*
 * Tests helpers of the premiumhelper util package: the lifecycle observer helpers on a
 * FragmentActivity, the fragment listener set up by registerFragmentLifecycleCallbacks,
 * MapsKt.putIfNotEmpty and IntentUtilsKt.putDestActivityExtra. Shown is a fragment with a plain
 * view, so that it can be added to the content container.
 */
package com.telriro.premiumhelper.util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PremiumHelperUtilTest {
    public static class Shown extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    @Test
    public void lifecycleHelpersFireOnTheirEventsAndOnceOnlyOnce() {
        List<String> events = new ArrayList<>();
        // Only create() runs, so the lifecycle is at CREATED when the observers are added.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        Lifecycle lifecycle = controller.get().getLifecycle();
        // Already created: the registry replays onCreate at once.
        LifecycleObserversKt.doOnCreate(lifecycle, owner -> { events.add("create"); return Unit.INSTANCE; });
        LifecycleObserversKt.doOnStartOnce(lifecycle, owner -> { events.add("first start"); return Unit.INSTANCE; });
        LifecycleObserversKt.doOnStart(lifecycle, owner -> { events.add("start"); return Unit.INSTANCE; });
        LifecycleObserversKt.doOnStop(lifecycle, owner -> { events.add("stop"); return Unit.INSTANCE; });
        // The sequence start, resume, pause, stop, start fires start twice and stop once.
        // doOnStartOnce fires only on the first start.
        controller.start().resume().pause().stop().start();
        assertEquals(Arrays.asList("create", "first start", "start", "stop", "start"), events);
    }

    @Test
    public void fragmentListenerFiresOncePerNewFragmentForTheLatestListener() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        List<Fragment> first = new ArrayList<>();
        List<Fragment> second = new ArrayList<>();
        FragmentLifeCycleListenerKt.registerFragmentLifecycleCallbacks(activity, f -> { first.add(f); return Unit.INSTANCE; });
        Fragment one = new Shown();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, one).commitNow();
        // Pausing and resuming after the fragment was added must not report it again; the listener
        // fired once, for fragment one.
        controller.pause().resume();
        assertEquals(List.of(one), first);

        // A second registration takes over: fragment two reaches only the new listener, and the
        // first list stays at one entry.
        FragmentLifeCycleListenerKt.registerFragmentLifecycleCallbacks(activity, f -> { second.add(f); return Unit.INSTANCE; });
        Fragment two = new Shown();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, two).commitNow();
        assertEquals(List.of(one), first);
        assertEquals(List.of(two), second);
    }

    @Test
    public void emptyValuesAreNotPutAndIntentsNameTheirDestination() {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", "home");
        // An empty value neither overwrites "source" nor adds "offer"; a non-empty value then
        // replaces the old one.
        MapsKt.putIfNotEmpty(params, "source", "");
        MapsKt.putIfNotEmpty(params, "offer", "");
        assertEquals(1, params.size());
        MapsKt.putIfNotEmpty(params, "source", "menu");
        assertEquals("menu", params.get("source"));

        Intent intent = IntentUtilsKt.putDestActivityExtra(new Intent(), FragmentActivity.class);
        // The dest_activity extra holds the class's fully qualified name.
        assertEquals(FragmentActivity.class.getName(), intent.getStringExtra("dest_activity"));
    }
}
