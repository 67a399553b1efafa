/*
 * Sets up a tabbed pager and a floating action button that shows a snackbar and then opens
 * SettingsActivity. querySettings is a static helper that reads every name/value row of one
 * settings table from the settings content provider. Through SortedCursor it returns the rows in
 * name order, as one map per row.
 */
package com.renlevia.wss;

import a.b.k.h;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.settings.SortedCursor;
import app.settings.fragment.SectionsPagerAdapter;

import b.b.a.a.g0.o;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends h {

    /**
     * section is 1-based: 1 secure, 2 system, 3 global. Any other value throws
     * ArrayIndexOutOfBoundsException before the try, so the caller sees it.
     */
    public static List<Map<String, String>> querySettings(Context context, int section) {
        String[] namespace = new String[]{"secure", "system", "global"};
        Uri query_uri = Uri.parse("content://settings/" + namespace[section - 1]);
        String projection[] = new String[]{"name", "value"};

        Log.e("query_uri", "" + query_uri);

        List<Map<String, String>> list = new ArrayList<>();

        // A null cursor builds no wrapper and yields the empty list. Any exception inside the try,
        // including one thrown while sorting, is printed, and the rows collected so far are
        // returned.
        try (Cursor cursor = context.getContentResolver().query(query_uri, projection, null, null, null)) {
            Cursor sortedCursor = null;
            if (cursor != null) {
                sortedCursor = new SortedCursor(cursor, "name");
            }

            // The wrapper's moveToFirst fails when there are no rows, so an empty table also
            // yields an empty list.
            if (sortedCursor != null && sortedCursor.moveToFirst()) {
                String columnNames[] = sortedCursor.getColumnNames();
                int columnCount = columnNames.length;
                int columnIndexes[] = new int[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    columnIndexes[i] = sortedCursor.getColumnIndex(columnNames[i]);
                }

                do {
                    Map<String, String> map = new HashMap<>();
                    for (int i = 0; i < columnCount; i++) {
                        int columnIndex = columnIndexes[i];
                        // Each map is keyed by column name, so with this projection it holds a
                        // name entry and a value entry for one setting.
                        map.put(columnNames[columnIndex], sortedCursor.getString(columnIndex));
                    }
                    list.add(map);
                } while (sortedCursor.moveToNext());
                sortedCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setings);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and paging in step.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, g.a.e);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(v -> openSettings(v));
    }

    /**
     * The snackbar is handed over before the activity starts, so it is still requested when the
     * start fails.
     */
    public void openSettings(View v) {
        Snackbar snackbar = Snackbar.h(v, "自定义设置", 0);
        // Hand the snackbar to the snackbar manager to be shown
        o manager = o.b();
        int duration = snackbar.e;
        // A duration of -2 passes through unchanged as the timeout. On Android Q and later, any
        // other duration goes through getRecommendedTimeoutMillis with icon and text flags so the
        // user's accessibility timeout applies; on older releases it is used as is.
        int timeout = -2;
        if (duration != -2) {
            timeout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? snackbar.s.getRecommendedTimeoutMillis(duration,
                    AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT) : duration;
        }
        o.b_2 callback = snackbar.n_2;
        // Every check and update of manager.c and manager.d happens while holding manager.a, so
        // each check and the write after it act as one step.
        synchronized (manager.a) {
            // Queued work on manager.b tokened with manager.c is removed before manager.g is
            // called with it, so nothing left over from the old timeout runs.
            if (manager.c(callback)) {
                manager.c.b = timeout;
                manager.b.removeCallbacksAndMessages(manager.c);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = timeout;
                } else {
                    manager.d = new o.c(timeout, callback);
                }
                if (manager.c == null || !manager.a(manager.c, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
        // The application context is not an activity, so the intent needs FLAG_ACTIVITY_NEW_TASK
        // to start from it.
        Context context = getApplicationContext();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClass(context, SettingsActivity.class));
        } catch (Exception e) {
            // A failed start shows the exception's toString text as a toast.
            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
