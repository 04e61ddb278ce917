// Stands in for the maker's helper library: its premium offering screen, a title and a Buy button; billing answers unpaid.
package com.telriro.premium;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.ClickListener2;

import com.telriro.premiumhelper.R;

import kotlin.Lazy;

public class b_2<T> extends AppCompatActivity {
    public static int i_3;
    public Lazy<View> c, d, e, f, g, h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_activity_premium_offering);
        findViewById(R.id.ph_buy).setOnClickListener(new ClickListener2(this, 3));
    }

    public PremiumViewModel k() {
        return new ViewModelProvider(this).get(PremiumViewModel.class);
    }

    public Activity requireActivity() {
        return this;
    }
}
