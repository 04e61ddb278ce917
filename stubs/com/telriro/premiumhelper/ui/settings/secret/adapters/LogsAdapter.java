// Stands in for the maker's helper library: lambda bodies that only third-party branches name; nothing here runs them.
package com.telriro.premiumhelper.ui.settings.secret.adapters;

import android.view.View;

import java.util.List;

public final class LogsAdapter {
    public interface OnClickListener {}

    public static final class ViewHolder {
        public static void a(OnClickListener listener, List list, ViewHolder holder, View view) {
        }
    }
}
