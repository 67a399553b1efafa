/*
 * Maps a numeric table code to one of the platform Settings tables and reads a named string from
 * it through the ContentResolver that the constructor fetched once. readSetting returns the result
 * as a pair of a success flag and the raw value.
 */
package app.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

public class SettingsReader {
    public final Context context;
    public final ContentResolver resolver;

    public SettingsReader(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    /**
     * Codes 1, 2 and 3 select Secure, System and Global. Any other code returns null instead of a
     * Pair, so callers must check for null. For a valid code the flag is always true, even when
     * the setting is absent and the second element is null.
     */
    public Pair<Boolean, String> readSetting(int table, String name) {
        String setting = null;
        String tableName;
        switch (table) {
            case 1:
                tableName = "Secure";
                break;
            case 2:
                tableName = "System";
                break;
            case 3:
                tableName = "Global";
                break;
            default:
                tableName = null;
        }

        if (tableName != null) {
            boolean success = true;
            switch (tableName) {
                case "Secure":
                    setting = Settings.Secure.getString(resolver, name);
                    break;
                case "System":
                    setting = Settings.System.getString(resolver, name);
                    break;
                case "Global":
                    setting = Settings.Global.getString(resolver, name);
            }
            return new Pair<>(success, setting);
        }
        return null;
    }
}
