package a.j.d;

import a.l.a0;
import a.l.b0;
import a.l.e0;
import a.l.y;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the renamed AndroidX list fragment: its view holds the ListView android:id/list,
 * which shows the list adapter and hands item clicks to Y. g_3 holds the arguments.
 */
public abstract class o0 {
    public Bundle g_3;
    Activity host;
    ListView list;
    ListAdapter adapter;
    final e0 store = new e0();

    /** Called by the fragment manager: create, then make the view. */
    View create(Activity host, ViewGroup container) {
        this.host = host;
        z(null);
        View view = A(LayoutInflater.from(host), container, null);
        ListView listView = view.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> Y(listView, item, position, id));
        list = listView;
        return view;
    }

    public void z(Bundle savedInstanceState) {
    }

    public abstract View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void B() {
        list = null;
    }

    public void Y(ListView l, View v, int position, long id) {
    }

    /** Sets the list's adapter; before the view exists it is kept for it. */
    public void Z(ListAdapter adapter) {
        this.adapter = adapter;
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    public Context i() {
        return host;
    }

    public e0 e() {
        return store;
    }

    /** The default factory makes a view model with its no-argument constructor. */
    public a0 m() {
        return new b0() {
            @Override
            public y c(String key, Class<? extends y> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }

    public void V(Intent intent) {
        host.startActivity(intent);
    }
}
