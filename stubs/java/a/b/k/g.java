package a.b.k;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the renamed AndroidX alert dialog: a Dialog showing its title, its view and a
 * negative and a positive button. A button click calls its listener, if any, then dismisses.
 */
public class g extends Dialog {
    public final Controller d = new Controller();
    final Params params;

    g(Params params) {
        super(params.a);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(params.f);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        View view = params.s != null ? params.s
                : params.r != 0 ? getLayoutInflater().inflate(params.r, root, false) : null;
        if (view != null) {
            root.addView(view);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        addButton(buttons, params.j, params.k, DialogInterface.BUTTON_NEGATIVE);
        d.o = addButton(buttons, params.h, params.i, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons);
        setContentView(root);
    }

    private Button addButton(LinearLayout row, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
        row.addView(button);
        return button;
    }

    /** The dialog's parts; o is the positive button once the dialog is shown. */
    public static class Controller {
        public Button o;
    }

    /**
     * a context, f title, s view (or r its layout id), t whether the view sets its own spacing
     * (this dialog adds none either way), h/i positive text and listener, j/k negative ones.
     */
    public static class Params {
        public final Context a;
        public CharSequence f;
        public View s;
        public int r;
        public boolean t;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;

        Params(Context context) {
            this.a = context;
        }
    }

    /** The builder: fill a_4, then a() creates the dialog. */
    public static class a_2 {
        public final Params a_4;

        public a_2(Context context) {
            this.a_4 = new Params(context);
        }

        public g a() {
            return new g(a_4);
        }
    }
}
