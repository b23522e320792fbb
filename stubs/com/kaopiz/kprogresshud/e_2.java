// Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud, not served), under the short names the
// app uses: e_2 = KProgressHUD (ctor = create(context), b() = setStyle(SPIN_INDETERMINATE), field f =
// animation speed, field b = dim amount, a() = dismiss), a_2 = its dialog (B/C = label/details text,
// z/A = their TextViews once the dialog is built). A plain Dialog with a spinner and the two labels.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {

    public final a_2 a;
    public int f = 1;
    public float b = 0f;

    public e_2(Context context) {
        a = new a_2(context);
    }

    /** Style: the spinning indicator (the only style this stand-in draws). */
    public e_2 b() {
        return this;
    }

    /** Dismisses the dialog. */
    public void a() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    public class a_2 extends Dialog {
        public String B;
        public String C;
        public TextView z;
        public TextView A;

        public a_2(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(getContext()));
            z = new TextView(getContext());
            A = new TextView(getContext());
            z.setText(B);
            A.setText(C);
            z.setVisibility(B != null ? View.VISIBLE : View.GONE);
            A.setVisibility(C != null ? View.VISIBLE : View.GONE);
            layout.addView(z);
            layout.addView(A);
            setContentView(layout);
            Window window = getWindow();
            if (window != null) {
                window.setDimAmount(b);
            }
        }
    }
}
