/*
 * Tests SettingsActivity, a form with two spinners for the table and the value type, key and value
 * fields, and get and put buttons, plus a status line and a message echoing the matching settings
 * shell command. Each test fills the form through run, clicks one button and checks status,
 * message, toast and stored value. Shadows that throw SecurityException from putString imitate a
 * missing write permission.
 */
package com.renlevia.wss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    ContentResolver resolver;
    SettingsActivity activity;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        activity = Robolectric.setupActivity(SettingsActivity.class);
    }

    /** Chooses the spinners' items by label, fills the fields and clicks the get or put button. */
    void run(String namespace, String type, String key, String value, boolean put) {
        // Spinners are set before the fields are filled; select leaves a spinner unchanged when no
        // item equals the label.
        select(activity.findViewById(R.id.spinner1), namespace);
        select(activity.findViewById(R.id.spinner2), type);
        ((EditText) activity.findViewById(R.id.editText1)).setText(key);
        ((EditText) activity.findViewById(R.id.editText2)).setText(value);
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches text case-insensitively and by containment, and the first
        // match in tree order is clicked.
        activity.getWindow().getDecorView().findViewsWithText(buttons, put ? "put" : "get", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared with equals, so a match needs the adapter's items to be Strings
            // equal to the label.
            if (label.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
    }

    String status() {
        return ((TextView) activity.findViewById(R.id.textView0)).getText().toString();
    }

    String message() {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void getShowsTheStoredValue() {
        Settings.Global.putString(resolver, "adb_enabled", "1");
        // The key has spaces around it; the test expects them trimmed in the command and in the
        // key field, and the fetched value copied into the value field.
        run("Global", "String", "  adb_enabled ", "", false);
        assertEquals("Success", status());
        // The message is the shell command, a blank line, then the value.
        assertEquals("settings get global adb_enabled\n\n1", message());
        assertEquals("1", ((EditText) activity.findViewById(R.id.editText2)).getText().toString());
        assertEquals("adb_enabled", ((EditText) activity.findViewById(R.id.editText1)).getText().toString());
    }

    @Test
    public void getBranches() {
        // A blank key is refused with the tip_empty toast and no read, so the status stays empty.
        run("Secure", "String", "  ", "", false);
        assertEquals(activity.getString(R.string.tip_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", status());

        // An absent key fails, and the message is only the command with no value part.
        run("Secure", "String", "missing", "", false);
        assertEquals("Fail", status());
        assertEquals("settings get secure missing", message());

        Settings.System.putString(resolver, "empty", "");
        run("System", "String", "empty", "", false);
        assertEquals("settings get system empty\n\nvalue is empty", message());

        Settings.System.putString(resolver, "word", "abc");
        // Settings.System.getInt throws SettingNotFoundException when the stored text does not
        // parse as an int, and the message is expected to carry that exception's name.
        run("System", "Int", "word", "", false);
        assertEquals("Fail", status());
        assertTrue(message().contains("SettingNotFoundException"));
    }

    @Test
    public void putStoresTheParsedValue() {
        // The value 5 with spaces around it is stored trimmed, as 5.
        run("Secure", "Int", "brightness", " 5 ", true);
        assertEquals("Success", status());
        assertEquals("settings put secure brightness 5", message());
        assertEquals("5", Settings.Secure.getString(resolver, "brightness"));

        // 1.5 does not parse as a Long, so the put fails with NumberFormatException and nothing
        // reaches Global.
        run("Global", "Long", "brightness", "1.5", true);
        assertEquals("Fail", status());
        assertTrue(message().contains("NumberFormatException"));
        assertNull(Settings.Global.getString(resolver, "brightness"));
    }

    /** Refuses writes to the System table as the system does for an app without the permission. */
    @Implements(Settings.System.class)
    public static class RefusingSystem extends ShadowSettings.ShadowSystem {
        @Implementation
        protected static boolean putString(ContentResolver resolver, String name, String value) {
            throw new SecurityException("com.renlevia.wss was not granted this permission: android.permission.WRITE_SETTINGS.");
        }
    }

    @Test
    @Config(shadows = RefusingSystem.class)
    public void refusedPutOpensTheWriteSettingsScreenOrTellsHow() {
        // The first refused put is expected to open the write settings screen for this package.
        run("System", "String", "screen_brightness", "10", true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:com.renlevia.wss", intent.getDataString());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, which sends the second put down the Fail path that prints
        // the appops command.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        run("System", "String", "screen_brightness", "10", true);
        assertEquals("Fail", status());
        assertTrue(message().contains("appops set com.renlevia.wss WRITE_SETTINGS allow"));
    }

    @Test
    public void spinnerChoicesAreRememberedForTheNextOpening() {
        select(activity.findViewById(R.id.spinner1), "System");
        select(activity.findViewById(R.id.spinner2), "Float");
        // Idling runs pending main-thread work, such as spinner selection callbacks, before the
        // activity finishes, so the new instance can find the choices.
        shadowOf(Looper.getMainLooper()).idle();
        activity.finish();

        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("System", ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItem());
        assertEquals("Float", ((Spinner) again.findViewById(R.id.spinner2)).getSelectedItem());
    }
}
