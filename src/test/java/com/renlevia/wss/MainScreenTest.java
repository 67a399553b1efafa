/*
 * Drives MainActivity's tabbed lists of settings rows, backed by the registered provider. Each
 * test puts settings through Robolectric's Settings tables, starts the activity and reads the
 * visible page's ListView as name=value strings. Clicking a row opens an edit dialog of type g
 * whose positive button, d.o, saves. A custom shadow refuses Secure writes to reach the path that
 * copies a grant command, and the last test checks that a fragment's view model is kept in its
 * store and reused.
 */
package com.renlevia.wss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static host.Launcher.shownList;
import static org.robolectric.Shadows.shadowOf;

import a.b.k.g;
import a.l.y;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.settings.fragment.SectionViewModel;
import app.settings.fragment.SettingsFragment;

import host.SettingsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(SettingsProvider.class).create("settings");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Each item is read as a map with name and value keys; a missing value prints as null.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Map<String, String> row = (Map<String, String>) list.getItemAtPosition(i);
            rows.add(row.get("name") + "=" + row.get("value"));
        }
        return rows;
    }

    @Test
    public void tabsListTheirTablesSortedByName() {
        // Secure gets Zeta, zeta and alpha; the expected order Zeta, alpha, zeta comes from a
        // case-sensitive compare in which capital Z sorts before small a.
        Settings.Secure.putString(resolver, "zeta", "1");
        Settings.Secure.putString(resolver, "Zeta", "2");
        Settings.Secure.putString(resolver, "alpha", "3");
        Settings.Global.putString(resolver, "global_key", "on");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        List<String> secure = rows(shownList(activity));
        assertTrue(secure.indexOf("Zeta=2") < secure.indexOf("alpha=3"));
        assertTrue(secure.indexOf("alpha=3") < secure.indexOf("zeta=1"));
        // The first page lists only Secure rows, so a Global key must not appear until the Global
        // tab, the third child, is clicked.
        assertFalse(secure.contains("global_key=on"));

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals("Global", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        assertTrue(tabs.getChildAt(2).isSelected());
        assertTrue(rows(shownList(activity)).contains("global_key=on"));
    }

    /**
     * Clicks every row whose name matches, then idles the main looper so the dialog is shown
     * before ShadowDialog is read; with no match the result comes from whatever dialog was shown
     * last, if any.
     */
    static EditText openEditDialog(MainActivity activity, String name) {
        ListView list = shownList(activity);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((Map<String, String>) list.getItemAtPosition(i)).get("name"))) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.ed_value);
    }

    @Test
    public void editSavesAndShowsTheStoredValue() {
        Settings.Secure.putString(resolver, "font_scale_test", "1");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText value = openEditDialog(activity, "font_scale_test");
        // The dialog is expected to carry the edit title, the row's name in tv_name and its
        // current value in ed_value.
        g dialog = (g) ShadowDialog.getLatestDialog();
        assertEquals("编辑", shadowOf(dialog).getTitle().toString());
        assertEquals("font_scale_test", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", value.getText().toString());

        // After the positive click the test expects a Success toast, the new value both in the
        // store and in the list, and the dialog still showing.
        value.setText("2");
        dialog.d.o.performClick();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Settings.Secure.getString(resolver, "font_scale_test"));
        assertTrue(rows(shownList(activity)).contains("font_scale_test=2"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelWritesNothingAndDestroyDismisses() {
        Settings.Secure.putString(resolver, "kept", "old");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        openEditDialog(controller.get(), "kept").setText("new");
        // The negative button is the first child of the row that holds d.o, because g adds it
        // before the positive one; its click dismisses the dialog without writing.
        g dialog = (g) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.d.o.getParent()).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("old", Settings.Secure.getString(resolver, "kept"));

        // A second dialog is left open so that destroying the activity has to dismiss it.
        openEditDialog(controller.get(), "kept");
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Refuses writes to the Secure table as the system does without the permission. */
    @Implements(Settings.Secure.class)
    public static class RefusingSecure extends ShadowSettings.ShadowSecure {
        @Implementation
        protected static boolean putString(ContentResolver resolver, String name, String value) {
            throw new SecurityException("Permission denial: writing to settings requires:android.permission.WRITE_SECURE_SETTINGS");
        }
    }

    @Test
    @Config(shadows = RefusingSecure.class)
    public void refusedSecureWriteCopiesTheGrantCommand() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // location_mode is not put here, so it has to be in the shadowed Secure store already for
        // its row and the dialog to exist; the refused write leaves it at 1.
        openEditDialog(activity, "location_mode").setText("0");
        ((g) ShadowDialog.getLatestDialog()).d.o.performClick();

        // The expected command grants this app's package WRITE_SECURE_SETTINGS, the permission the
        // shadow's exception cites.
        String grant = "adb shell pm grant com.renlevia.wss android.permission.WRITE_SECURE_SETTINGS";
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(grant, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(grant));
        assertEquals("1", Settings.Secure.getString(resolver, "location_mode"));
    }

    @Test
    public void viewModelIsReusedForTheSameFragment() {
        SettingsFragment fragment = new SettingsFragment();
        // The arguments, with section_number 3, are set before the fragment is added.
        fragment.g_3 = new Bundle();
        fragment.g_3.putInt("section_number", 3);
        Robolectric.buildActivity(MainActivity.class).setup().get().g.a.e.add(fragment, null);
        // The key has the default form used by AndroidX ViewModelProvider, DefaultKey: followed by
        // the class name, so adding the fragment is expected to have stored a SectionViewModel
        // there.
        y model = fragment.e().a.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + SectionViewModel.class.getName());
        assertTrue(model instanceof SectionViewModel);
        // Running z again must neither add a second entry nor replace the stored model.
        fragment.z(null);
        assertEquals(1, fragment.e().a.size());
        assertSame(model, fragment.e().a.values().iterator().next());
    }
}
