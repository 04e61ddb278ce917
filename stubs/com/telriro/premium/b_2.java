// Stands in for the maker's helper library: its premium offering screen, which nothing here opens (no purchase screen is rebuilt).
package com.telriro.premium;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

public class b_2<T> extends AppCompatActivity {
    public static int i_3;
    public Lazy<View> c, d, e, f, g, h;

    public PremiumViewModel k() {
        return new ViewModelProvider(this).get(PremiumViewModel.class);
    }

    public Activity requireActivity() {
        return this;
    }
}
