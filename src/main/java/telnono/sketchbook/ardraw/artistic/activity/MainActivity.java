/*
 * Hosts the app's main navigation: a bottom navigation bar bound to the navigation host fragment,
 * plus premium and back buttons with their own listeners. Each onCreate also registers a
 * high-importance notification channel. onResume rechecks the premium status every time the screen
 * comes back, so the premium button's visibility follows changes made on other screens.
 */
package telnono.sketchbook.ardraw.artistic.activity;

import app.listeners.BackButtonListener;
import app.listeners.ClickListener2;
import app.listeners.NavItemSelectedListener;
import helpers.Analytics2;
import base.BaseActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import telnono.sketchbook.ardraw.artistic.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.supermods.aditya.StubLoaded;

public class MainActivity extends BaseActivity {
    public BottomNavigationView bottomNav;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        StubLoaded.aditya(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

         (findViewById(R.id.proButton)).setOnClickListener(new ClickListener2(this, 0));
         (findViewById(R.id.btnback)).setOnClickListener(new BackButtonListener(this, 0));

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        bottomNav = findViewById(R.id.bottom_navigation);
        // The bar is bound to the controller first. The listener set next replaces the item
        // listener that setupWithNavController installed, so item taps go through
        // NavItemSelectedListener.
        NavigationUI.setupWithNavController(bottomNav, navController);

        bottomNav.setOnItemSelectedListener(new NavItemSelectedListener(navController, 0));

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        String channelId = "default_notification_channel_id";
        String channelName = "default_notification_channel_name";
        // Registering a channel with an id that already exists does not add a second channel, so
        // calling this on every launch keeps a single default channel.
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Analytics2.isPremium()) {
            // GONE removes the button from layout entirely, rather than leaving an empty gap as
            // INVISIBLE would.
            findViewById(R.id.proButton).setVisibility(View.GONE);
        } else {
            findViewById(R.id.proButton).setVisibility(View.VISIBLE);
        }
    }
}
