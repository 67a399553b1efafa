/*
 * Records the chosen position of the first spinner in the activity's preferences under the key
 * spinner1.
 */
package app.settings.listener;

import android.view.View;
import android.widget.AdapterView;

import com.renlevia.wss.SettingsActivity;

public class Spinner1Listener implements AdapterView.OnItemSelectedListener {
    public final SettingsActivity activity;

    public Spinner1Listener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection takes a fresh editor from prefs into the activity's shared prefsEditor
        // field before writing.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putInt("spinner1", position);
        activity.prefsEditor.apply();
    }
    /**
     * Clearing the selection leaves the last stored position unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
