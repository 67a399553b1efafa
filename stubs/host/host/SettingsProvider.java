package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.google.common.collect.Table;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Host stand-in for the system settings provider (authority "settings"), which Robolectric lacks:
 * content://settings/secure, /system and /global answer (name, value) rows. The names come from
 * the very maps that Robolectric's Settings.Secure/System/Global get and put use, the values from
 * those get calls.
 */
public class SettingsProvider extends ContentProvider {
    static final String SHADOWS = "org.robolectric.shadows.ShadowSettings$";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentResolver resolver = getContext().getContentResolver();
        String table = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
        Set<String> names = new LinkedHashSet<>();
        Function<String, String> get;
        switch (table) {
            case "secure":
                names.addAll(((Map<String, ?>) shadowField("ShadowSecure", "dataMap")).keySet());
                get = name -> Settings.Secure.getString(resolver, name);
                break;
            case "global":
                names.addAll(((Map<String, ?>) shadowField("ShadowGlobal", "settings")).keySet());
                get = name -> Settings.Global.getString(resolver, name);
                break;
            case "system":
                Table<Integer, String, ?> byUser = (Table<Integer, String, ?>) shadowField("ShadowSystem", "settingsByUser");
                names.addAll(byUser.row(Process.myUserHandle().getIdentifier()).keySet());
                names.addAll(((Map<String, ?>) shadowField("ShadowSystem", "DEFAULTS")).keySet());
                get = name -> Settings.System.getString(resolver, name);
                break;
            default:
                throw new IllegalArgumentException("Unknown settings table " + uri);
        }
        for (String name : names) {
            String value = get.apply(name);
            if (value != null) {
                cursor.addRow(new Object[]{name, value});
            }
        }
        return cursor;
    }

    static Object shadowField(String shadow, String field) {
        try {
            Field declared = Class.forName(SHADOWS + shadow).getDeclaredField(field);
            declared.setAccessible(true);
            return declared.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric's settings store is not where expected", e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts throw here, whereas the platform settings provider accepts them and
     * Settings.NameValueTable.putString writes through insert.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Settings are put through Settings.*.put*");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Settings are put through Settings.*.put*");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Settings are put through Settings.*.put*");
    }
}
