/*
 * Shows one settings table as a two-column list of names and values, and lets the user edit a row
 * in a dialog. z resolves a SectionViewModel, stores the section number in it, and fills a
 * SimpleAdapter from MainActivity.querySettings. Tapping a row runs Y, which reads the current
 * value through SettingsReader, shows the dialog and attaches a click handler. That handler calls
 * saveSetting, which writes the Secure, System or Global table and then either refreshes the row
 * or shows a hint explaining the failure. B dismisses the last dialog built.
 */
package app.settings.fragment;

import a.b.k.g;
import a.j.d.o0;
import a.l.a0;
import a.l.b0;
import a.l.d0;
import a.l.e0;
import a.l.y;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.settings.SettingsReader;
import app.settings.ToastHelper;

import com.renlevia.wss.MainActivity;
import com.renlevia.wss.R;

import java.util.Map;

public class SettingsFragment extends o0 {
    /**
     * Rows are maps with name and value keys; saveSetting edits a row map in place and then
     * notifies this adapter.
     */
    public SimpleAdapter adapter;
    public Context context;

    /**
     * Created lazily in Y on the first tap; saveSetting uses its resolver, so it depends on Y
     * having run first.
     */
    public SettingsReader settingStore;

    public g editDialog;

    @Override
    public void Y(ListView l, View v, int position, long id) {
        // The cast relies on the rows coming from the adapter built in z, whose items are maps of
        // name and value.
        Map<String,String> data = (Map<String,String>)l.getItemAtPosition(position);

        //getting selected item data key value pair

        View editDialogView = View.inflate(this.context, R.layout.edit_settings, null);//取得AlertDialog视图

        TextView tv_name = editDialogView.findViewById(R.id.tv_name);
        tv_name.setText(data.get("name"));

        int section_number = this.g_3.getInt("section_number");
        String key = tv_name.getText().toString();
        EditText ed_value=editDialogView.findViewById(R.id.ed_value);
        if (settingStore == null) { settingStore = new SettingsReader(this.context); }
        //读取settings数值，写入editText
        Pair<Boolean, String> settings = settingStore.readSetting(section_number,key);
        if (settings.first) {
            ed_value.setText(settings.second);
        }else{
            ed_value.setText(data.get("value"));
        }

        g.a_2 builder = new g.a_2(this.context);
        builder.a_4.f = "编辑";//标题
        builder.a_4.s = editDialogView; // 将自定义的布局文件设置给dialog
        builder.a_4.r = 0;
        builder.a_4.t = false;
        builder.a_4.j = builder.a_4.a.getText(android.R.string.cancel);
        builder.a_4.k = null;
        builder.a_4.h = builder.a_4.a.getText(android.R.string.ok);
        builder.a_4.i = null;
        editDialog = builder.a();

        // Sets a solid Background color and then replaces it with the alertdialog_background
        // drawable; the API check picks the getColor overload that takes a theme, which exists
        // from Marshmallow on.
        Window window = this.editDialog.getWindow();
        if (window != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.Background, null)));
            } else {
                window.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.Background)));
            }
            window.setBackgroundDrawableResource(R.drawable.alertdialog_background);
        }
        // context must be an Activity; show is skipped while the activity is finishing, yet the
        // listener below is still attached.
        if (!((Activity) this.context).isFinishing()) editDialog.show();

        // The lambda captures this tap's section, key, field and row map, so each save writes the
        // row that opened the dialog.
        editDialog.d.o.setOnClickListener(view -> {saveSetting(section_number,key,ed_value,data,view);});

    }

    /**
     * Writes the edited text as a string; result holds success and, when a write threw, the
     * exception text that picks the hint.
     */
    public void saveSetting(int section_number,String key,EditText ed_value, Map<String,String> data,View view){
        String value = ed_value.getText().toString();
        // Sections 1, 2 and 3 are the Secure, System and Global settings tables
        String table;
        if (section_number == 1) {
            table = "Secure";
        } else if (section_number == 2) {
            table = "System";
        } else if (section_number == 3) {
            table = "Global";
        } else {
            table = null;
        }
        Pair<Boolean, String> result;
        if (table == null) {
            result = new Pair<>(Boolean.FALSE, null);
        } else {
            String error = null;
            boolean success;
            try {
                switch (table) {
                    case "Secure":
                        success = Settings.Secure.putString(settingStore.resolver, key, value);
                        break;
                    case "Global":
                        success = Settings.Global.putString(settingStore.resolver, key, value);
                        break;
                    case "System":
                        success = Settings.System.putString(settingStore.resolver, key, value);
                        break;
                    default:
                        success = false;
                        break;
                }
            } catch (Exception e) {
                error = "" + e;
                Log.e("Exception", "" + e);
                success = false;
            }
            result = new Pair<>(success, error);
        }

        if (result.first){
            Toast.makeText(this.context, "Success", Toast.LENGTH_SHORT).show();
            // Re-reads the stored value so the field and the list show what the table now holds;
            // if that read fails, the row is left as it was.
            Pair<Boolean, String> settings = settingStore.readSetting(section_number,key);
            if(settings.first){
                ed_value.setText(settings.second);
                data.put("value",settings.second);
                adapter.notifyDataSetChanged();
            }
        }else if(result.second == null){
            Toast.makeText(this.context, "Fail", Toast.LENGTH_SHORT).show();
        }else{
            String message = result.second;
            if (message.contains("WRITE_SETTINGS")){
                ToastHelper.showToast(this.context,"请先授予权限");
                // Opens the system screen that grants write-settings access to this package; when
                // that works, the method returns without a toast.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + this.context.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    V(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // If no activity handles that screen, the hint instead points to AppOps or an
                    // adb appops command.
                    message="请用AppOps应用或\nadb shell appops set "+this.context.getPackageName()+" WRITE_SETTINGS allow\n授予权限后再尝试";
                }
            }else if(message.contains("WRITE_SECURE_SETTINGS")) {
                // The adb pm grant command for this package is built, copied to the clipboard and
                // repeated in the hint.
                String dangerous_pm = "adb shell pm grant " + this.context.getPackageName() + " android.permission.WRITE_SECURE_SETTINGS";
                ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, dangerous_pm);
                clipboard.setPrimaryClip(clip);
                message="请用\n"+dangerous_pm+"\n授予权限后再尝试，已复制到剪贴板";
            }else if(message.contains("You cannot")){
                // Other failures that say You cannot get a prefix suggesting the compatibility
                // build.
                message ="请尝试兼容版\n\n" + message;
            }

            ToastHelper.showToast(this.context,message);
        }
    }

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        this.context = i();
        e0 store = e();
        a0 factory = m();
        String canonicalName = SectionViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Reuse the stored view model for this key, or create one with the factory
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = store.a.get(key);
        // A stored model of the right type is reused and passed to the factory's b when the
        // factory is a d0.
        if (SectionViewModel.class.isInstance(model)) {
            if (factory instanceof d0) {
                ((d0) factory).b(model);
            }
        } else {
            // A b0 factory receives the key as well as the class; the new model replaces any
            // earlier one under that key, whose a() is then called.
            model = factory instanceof b0 ? ((b0) factory).c(key, SectionViewModel.class) : factory.a(SectionViewModel.class);
            y previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        SectionViewModel viewModel = (SectionViewModel) model;
        Bundle args = this.g_3;
        // The view model falls back to section 1 when g_3 is null.
        viewModel.section.g(args != null ? args.getInt("section_number") : 1);
        // querySettings returns the row maps; the name and value keys fill the two TextViews of
        // item_list, in that order.
        adapter= new SimpleAdapter(i(), MainActivity.querySettings(i(), this.g_3.getInt("section_number")),//数据源
                R.layout.item_list,    //绑定的 xml 文件
                new String[]{"name", "value"},//数据源的属性字段
                new int[]{R.id.name, R.id.value});//xml 文件的 id
        this.Z(adapter);
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void B() {
        super.B();
        // Dismisses the last dialog built by Y, if any; the reference is kept afterwards.
        if (this.editDialog != null) {
            this.editDialog.dismiss();
        }
    }
}
