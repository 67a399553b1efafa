/*
 * Lets the user read or write one platform setting. Two spinners choose the table (Secure, Global
 * or System) and the value type, and two text fields hold the key and the value. getKey and putKey
 * each copy the current selections into fields and call the matching Settings get or put method.
 * They report the outcome as a toast, a status line and a message styled like a settings shell
 * command. onCreate restores saved spinner positions from private preferences before attaching the
 * spinner listeners, and write failures caused by missing permissions become grant instructions.
 */
package com.renlevia.wss;

import a.b.k.h;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import app.settings.listener.Spinner1Listener;
import app.settings.listener.Spinner2Listener;

public class SettingsActivity extends h {

    /**
     * This preferences file is named after the package and opened in private mode. onCreate reads
     * the spinner positions from it.
     */
    public SharedPreferences prefs;

    public SharedPreferences.Editor prefsEditor;

    public Spinner namespaceSpinner;
    public Spinner valueTypeSpinner;
    /**
     * getKey and putKey overwrite namespace, valueType, key and value on each call, and the values
     * carry over between calls.
     */
    public String namespace;
    public String valueType;
    public String key;
    public String value;

    public EditText keyInput;
    public EditText valueInput;
    public TextView msgView;
    public TextView statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        namespaceSpinner = findViewById(R.id.spinner1);
        valueTypeSpinner = findViewById(R.id.spinner2);
        keyInput = findViewById(R.id.editText1);
        valueInput = findViewById(R.id.editText2);
        statusView = findViewById(R.id.textView0);
        msgView = findViewById(R.id.textView);
        // As shown, isEnableHook always returns false, so the title is left unchanged.
        if (isEnableHook()) this.setTitle(getString(R.string.app_name) + "（Xposed）");

        prefs = this.getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // -1 means no saved selection; any stored index is applied before the listeners are
        // attached.
        int spinner1 = prefs.getInt("spinner1", -1);
        int spinner2 = prefs.getInt("spinner2", -1);

        if (spinner1 != -1)

            namespaceSpinner.setSelection(spinner1);
        if (spinner2 != -1)

            valueTypeSpinner.setSelection(spinner2);
        namespaceSpinner.setOnItemSelectedListener(new Spinner1Listener(this));
        valueTypeSpinner.setOnItemSelectedListener(new Spinner2Listener(this));
    }

    @Keep
    private boolean isEnableHook() {
        Log.v("isEnableHook", "isEnableHook: ");
        return false;
    }

    /**
     * The trimmed key is written back to its field, so the field shows exactly what was queried.
     */
    @SuppressLint("SetTextI18n")
    public void getKey(View view) {

        namespace = namespaceSpinner.getSelectedItem().toString();
        valueType = valueTypeSpinner.getSelectedItem().toString();
        key = keyInput.getText().toString().trim();
        keyInput.setText(key);

        // An empty key only raises the tip toast and leaves every view as it was.
        if (TextUtils.isEmpty(key))
            showToast(getString(R.string.tip_empty));
        else {
            statusView.setText("");
            msgView.setText("");
            // The value field is cleared first, so a failed read leaves it empty.
            valueInput.setText("");
            Log.e("--:", namespace + " " + valueType);
            ContentResolver resolver = getContentResolver();
            try {
                // Matching on the spinner texts is exact and case-sensitive. If the table or type
                // text matches no case, value keeps whatever the previous call left in it.
                switch (namespace) {
                    case "Secure":
                        switch (valueType) {
                            case "String":
                                value = Settings.Secure.getString(resolver, key);
                                break;
                            case "Int":
                                // getInt, getLong and getFloat throw SettingNotFoundException when
                                // the key is absent or its text does not parse as that type.
                                // Appending "" turns the number into text, so 1 becomes "1".
                                value = Settings.Secure.getInt(resolver, key) + "";
                                break;
                            case "Long":
                                value = Settings.Secure.getLong(resolver, key) + "";
                                break;
                            case "Float":
                                value = Settings.Secure.getFloat(resolver, key) + "";
                                break;
                        }
                        break;
                    case "Global":
                        switch (valueType) {
                            case "String":
                                value = Settings.Global.getString(resolver, key);
                                break;
                            case "Int":
                                value = Settings.Global.getInt(resolver, key) + "";
                                break;
                            case "Long":
                                value = Settings.Global.getLong(resolver, key) + "";
                                break;
                            case "Float":
                                value = Settings.Global.getFloat(resolver, key) + "";
                                break;
                        }
                        break;
                    case "System":
                        switch (valueType) {
                            case "String":
                                value = Settings.System.getString(resolver, key);
                                break;
                            case "Int":
                                value = Settings.System.getInt(resolver, key) + "";
                                break;
                            case "Long":
                                value = Settings.System.getLong(resolver, key) + "";
                                break;
                            case "Float":
                                value = Settings.System.getFloat(resolver, key) + "";
                                break;
                        }
                        break;
                }
            } catch (Settings.SettingNotFoundException e) {
                // Only SettingNotFoundException is caught; the method returns here without
                // reaching the result report.
                showToast("Fail");
                statusView.setText("Fail");
                msgView.setText("" + e);
                return;
            }
            Log.e("value", "" + value);
            // Null means getString found no value, or no case matched while value was still null.
            // The message shows the equivalent shell command; for example, Global with key
            // adb_enabled gives "settings get global adb_enabled".
            if (value == null) {
                showToast("Fail");
                statusView.setText("Fail");
                msgView.setText("settings get " + namespace.toLowerCase() + " " + key);
            } else if ("".equals(value)) {
                // An empty string counts as success, but the value field stays cleared and the
                // message says the value is empty.
                showToast("Success");
                statusView.setText("Success");
                msgView.setText("settings get " + namespace.toLowerCase() + " " + key + "\n\nvalue is empty");
            } else {
                showToast("Success");
                statusView.setText("Success");
                valueInput.setText(value);
                msgView.setText("settings get " + namespace.toLowerCase() + " " + key + "\n\n" + value);
            }
        }
    }

    /**
     * Writes the trimmed value under the trimmed key in the chosen table as the chosen type, then
     * reports the result.
     */
    @SuppressLint("SetTextI18n")
    public void putKey(View view) {
        // isRet stays false unless a put call returns true, so a table or type text that matches
        // no case ends in Fail.
        boolean isRet = false;
        namespace = namespaceSpinner.getSelectedItem().toString();
        valueType = valueTypeSpinner.getSelectedItem().toString();
        key = keyInput.getText().toString().trim();
        // An empty value is allowed. String puts store it as an empty string, while the number
        // types fail to parse it.
        value = valueInput.getText().toString().trim();
        keyInput.setText(key);
        valueInput.setText(value);

        if (TextUtils.isEmpty(key))
            showToast(getString(R.string.tip_empty));
        else {
            statusView.setText("");
            msgView.setText("");
            Log.e("--:", namespace + " " + valueType);
            ContentResolver resolver = getContentResolver();
            try {
                switch (namespace) {
                    case "Secure":
                        switch (valueType) {
                            case "String":
                                isRet = Settings.Secure.putString(resolver, key, value);
                                break;
                            case "Int":
                                // parseInt, parseLong and parseFloat throw NumberFormatException
                                // on text such as "1.5" for Int; the catch below shows it as the
                                // error text.
                                isRet = Settings.Secure.putInt(resolver, key, Integer.parseInt(value));
                                break;
                            case "Long":
                                isRet = Settings.Secure.putLong(resolver, key, Long.parseLong(value));
                                break;
                            case "Float":
                                isRet = Settings.Secure.putFloat(resolver, key, Float.parseFloat(value));
                                break;
                        }
                        break;
                    case "Global":
                        switch (valueType) {
                            case "String":
                                isRet = Settings.Global.putString(resolver, key, value);
                                break;
                            case "Int":
                                isRet = Settings.Global.putInt(resolver, key, Integer.parseInt(value));
                                break;
                            case "Long":
                                isRet = Settings.Global.putLong(resolver, key, Long.parseLong(value));
                                break;
                            case "Float":
                                isRet = Settings.Global.putFloat(resolver, key, Float.parseFloat(value));
                                break;
                        }
                        break;
                    case "System":
                        switch (valueType) {
                            case "String":
                                isRet = Settings.System.putString(resolver, key, value);
                                break;
                            case "Int":
                                isRet = Settings.System.putInt(resolver, key, Integer.parseInt(value));
                                break;
                            case "Long":
                                isRet = Settings.System.putLong(resolver, key, Long.parseLong(value));
                                break;
                            case "Float":
                                isRet = Settings.System.putFloat(resolver, key, Float.parseFloat(value));
                                break;
                        }
                        break;
                }
            } catch (Exception e) {
                // Each exception is classified by searching its toString text.
                String error = "" + e;
                Log.e("Exception", "" + e);
                // WRITE_SETTINGS is tested first, so a message naming both permissions takes this
                // branch. The intent opens the system screen where the user can let this package
                // modify system settings.
                if (error.contains("WRITE_SETTINGS")) {
                    showToast("请先授予权限");
                    Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                            Uri.parse("package:" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException err) {
                        // When no activity handles that action, the message instead gives an
                        // appops shell command that grants the same right.
                        err.printStackTrace();
                        statusView.setText("Fail");
                        msgView.setText("请用AppOps应用或\nadb shell appops set " + getPackageName() + " WRITE_SETTINGS allow\n授予权限后再尝试");
                    }
                    return;
                } else if (error.contains("WRITE_SECURE_SETTINGS")) {
                    // The message shows the pm grant command for this package, which grants this
                    // permission from a shell.
                    showToast("Fail");
                    statusView.setText("Fail");
                    msgView.setText("请用\nadb shell pm grant " + getPackageName() + " android.permission.WRITE_SECURE_SETTINGS\n授予权限后再尝试");
                    return;
                } else {
                    showToast("Fail");
                    statusView.setText("Fail");
                    // Error texts containing "You cannot" get an extra hint line in front.
                    if (error.contains("You cannot"))
                        error = "请尝试兼容版\n\n" + error;
                    msgView.setText(error);
                    return;
                }
            }
            // Both outcomes show the same command text, for example "settings put system
            // screen_off_timeout 60000"; only the toast and the status line differ.
            if (isRet) {
                showToast("Success");
                statusView.setText("Success");
                msgView.setText("settings put " + namespace.toLowerCase() + " " + key + " " + value);
            } else {
                showToast("Fail");
                statusView.setText("Fail");
                msgView.setText("settings put " + namespace.toLowerCase() + " " + key + " " + value);
            }
        }
    }

    /**
     * Shows a short toast with this activity as its context.
     */
    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
