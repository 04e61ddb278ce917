// Stands in for the maker's helper library: its splash screen, which nothing here starts.
package com.telriro.premiumhelper.ui.splash;

import androidx.appcompat.app.AppCompatActivity;

public class PHSplashActivity extends AppCompatActivity {
}
