/*
 * Profile screen that shows the stored total time spent as hours, minutes and seconds, a
 * horizontal strip of recent drawings from the recentdraw table, and a connectivity toggle. It
 * also has rows for back, privacy, terms, support and other actions. Each click and the toggle go
 * to separate listener objects given this fragment and a number, and results of launched
 * activities go to the listener registered in onCreate. As on the menu screen, the recent cursor
 * stays open for the adapter until the view is destroyed, and the support label is refreshed on
 * every resume to match the premium state.
 */
package telnono.sketchbook.ardraw.artistic.fragments;

import app.listeners.NavItemSelectedListener;
import app.listeners.LaunchClickListener;
import app.listeners.ARTextBackClickListener;
import app.listeners.ARTextFontClickListener;
import app.listeners.ClickListener;
import app.listeners.ClickListener2;

import clicklisteners.MenuClickDispatcher;

import adapter.DispatchClickListener;

import app.database.DrawingDatabase;

import handlers.SwitchCheckedListener;

import helpers.ConnectionChecker;
import helpers.Analytics2;
import helpers.ProfileRecentAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telnono.sketchbook.ardraw.artistic.R;

public class MyProfileFragment extends Fragment {
    public SwitchCompat toggleSwitch;
    public CardView card;
    public TextView timeSpentText;
    public RecyclerView recentRecycler;
    public DrawingDatabase dbHelper;
    public ActivityResultLauncher<Intent> activityLauncher;
    public TextView supportText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because result launchers must exist before the fragment starts.
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new NavItemSelectedListener(this, 1));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_profile, container, false);

        toggleSwitch = view.findViewById(R.id.connectivityToggle);
        card = view.findViewById(R.id.txt_btn);
        recentRecycler = view.findViewById(R.id.recyclerViewRecent);
        timeSpentText = view.findViewById(R.id.txt_timeSpent);
        supportText = view.findViewById(R.id.txt_support);

        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The stored total is treated as milliseconds; with no saved value it defaults to 0 and
        // shows 00:00:00.
        long timeSpent = sharedPreferences.getLong("totalTimeSpent", 0);
        // Hours are not wrapped at a day, so long totals keep counting up.
        long seconds = (timeSpent / 1000) % 60;
        // For example, 3,723,000 ms is 3723 s, giving seconds 3; it is 62 whole minutes, giving
        // minutes 2; and hours is 1, so the text reads 01:02:03.
        long minutes = (timeSpent / (1000 * 60)) % 60;
        long hours = timeSpent / (1000 * 60 * 60);
        // %02d pads to at least two digits but never cuts digits off, so 125 hours prints as
        // 125:00:00.
        String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        timeSpentText.setText(formattedTime);

        dbHelper = new DrawingDatabase(getContext());

        recentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {"img_url"};
        // Left open until the view is destroyed because the adapter reads its rows after this
        // method returns.
        Cursor cursor = db.query("recentdraw", projection, null, null, null, null, null);

        // The adapter is a local variable, so onDestroyView gets it back through
        // recentRecycler.getAdapter to close its cursor.
        ProfileRecentAdapter recentAdapter = new ProfileRecentAdapter();
        recentAdapter.context = getContext();
        recentAdapter.cursor = cursor;
        recentRecycler.setAdapter(recentAdapter);

        view.findViewById(R.id.btn_back).setOnClickListener(new MenuClickDispatcher(this, 3));

        view.findViewById(R.id.crossArt).setOnClickListener(new LaunchClickListener(this, 2));

        view.findViewById(R.id.ivPp).setOnClickListener(new ARTextBackClickListener(this,4));


        view.findViewById(R.id.txt_btn_privacy).setOnClickListener(new ARTextFontClickListener(this,3));

        view.findViewById(R.id.txt_btn_term).setOnClickListener(new ClickListener(this,4));

        view.findViewById(R.id.txt_btn_support).setOnClickListener(new DispatchClickListener(this,2));

        // The state is set before the listener is attached, so this first setChecked does not fire
        // it.
        toggleSwitch.setChecked(ConnectionChecker.isEnabled(getContext()));

        toggleSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));

        card.setOnClickListener(new ClickListener2(this,1));

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Chooses the VIP support string for premium users and the standard one otherwise; because
        // it runs on each resume, it follows premium changes made on other screens.
        supportText.setText(Analytics2.isPremium()?com.telriro.premiumhelper.R.string.ph_vip_customer_support:com.telriro.premiumhelper.R.string.ph_customer_support);
    }

    /**
     * Each view's cursor and helper are closed with the view; onCreateView opens new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ProfileRecentAdapter) recentRecycler.getAdapter()).cursor.close();
        // The cast above holds because onCreateView always puts a ProfileRecentAdapter on this
        // recycler; the helper is closed after the cursor that reads its database.
        dbHelper.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran; closing a helper
        // that onDestroyView already closed has no further effect.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
