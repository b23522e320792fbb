/*
 * Full-screen dialog fragment with cancel, buy and ads buttons, all routed by view id to its own
 * onClick. It requires a host implementing UnlockTrainingListener, and every action casts that
 * host to PreviewActivity. Cancel calls q0 and finishes the activity, buy starts PremiumActivity
 * for a result, and ads shows a toast. The listener is cleared in S, and after that clicks do
 * nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.premium.PremiumActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;

public class UnlockTrainingDialog extends y0.l_2 implements View.OnClickListener {
    public UnlockTrainingListener unlockListener;

    @Override
    public final void N(Context context) {
        super.N(context);

        // A host that lacks UnlockTrainingListener fails with a RuntimeException that includes the
        // context's string form.
        if (context instanceof UnlockTrainingListener)
            unlockListener = (UnlockTrainingListener) context;
        else {
            throw new RuntimeException(
                    context.toString() + " must implement OnUnlockTrainingListener");
        }
    }

    @Override
    public final void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        k0(true);
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_unlock_warmup, container, false);

        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_buy).setOnClickListener(this);
        view.findViewById(R.id.btn_ads).setOnClickListener(this);

        return view;
    }

    @Override
    public final void R() {
        // The dismiss message is cleared only when C0 exists and C() returns true, and this
        // happens before the superclass runs.
        if (C0 != null && C()) {
            C0.setDismissMessage(null);
        }
        super.R();
    }

    @Override
    public final void S() {
        super.S();
        unlockListener = null;
    }

    @Override
    public final void Y() {
        super.Y();
        final Dialog dialog = C0;
        if (dialog != null) {
            // Stretching the window to match_parent on both axes and clearing its background
            // leaves all visible drawing to the inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOnCancelListener(new I3.j(this, 1));
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (unlockListener != null) {
                    q0(false, false);
                    ((PreviewActivity) unlockListener).finish();
                }
                break;
            case R.id.btn_buy:
                if (unlockListener != null)
                    ((PreviewActivity) unlockListener).startActivityForResult(new Intent((PreviewActivity) unlockListener, PremiumActivity.class), 1112);
                break;
            case R.id.btn_ads:
                if (unlockListener != null)
                    Toast.makeText((PreviewActivity) unlockListener, "No ads to show!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
