/*
 * Bottom-sheet fragment that offers a close action and a sign-in action. It requires its host
 * context to implement UserUpdateCallback. It builds a binding from the inflated layout after
 * checking its required views, and wires both buttons to FitnessClickListener kinds 0 and 1. The
 * callback is cleared again in S, which disables the sign-in branch of that listener.
 */
package app.dialog;

import app.ads.AdHelper;
import app.user.UserUpdateCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.homeworkouts.R;

public class PreviewHeaderFragment extends M4.j {

    public AdHelper binding;
    public UserUpdateCallback callback;

    @Override
    public final void N(Context context) {
        super.N(context);

        // Any host that does not implement UserUpdateCallback fails at once with a
        // RuntimeException that includes the context's string form.
        if (context instanceof UserUpdateCallback) callback = (UserUpdateCallback) context;
        else {
            throw new RuntimeException(context.toString() + " must implement UserUpdateCallback");
        }
    }

    @Override
    public final void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        t0(R.style.Theme_HomeWorkouts_BottomSheetDialog);
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup container) {
        // Inflates through y() rather than the inflater argument, without a parent view.
        View view = y().inflate(R.layout.dialog_preview_header, null, false);
        // Every required child view must exist; the id checked last is reported if one is missing
        int missingId = R.id.imgClose;
        ImageView closeButton = (ImageView) l9.b_2.n(view, R.id.imgClose);
        if (closeButton != null) {
            // Example: if header_background is absent, the chain stops here with missingId still
            // holding that id, and the exception names its resource.
            missingId = R.id.header_background;
            if (l9.b_2.n(view, R.id.header_background) != null) {
                missingId = R.id.tv_header_title;
                if (l9.b_2.n(view, R.id.tv_header_title) != null) {
                    missingId = R.id.tv_header_subtitle;
                    if (l9.b_2.n(view, R.id.tv_header_subtitle) != null) {
                        missingId = R.id.tv_sign_in;
                        TextView signInButton = (TextView) l9.b_2.n(view, R.id.tv_sign_in);
                        if (signInButton != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // Only the close and sign-in views are kept in the binding; the
                            // background, title and subtitle views are only checked for presence.
                            this.binding = new AdHelper(root, closeButton, signInButton, 7);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void S() {
        super.S();
        callback = null;
    }

    @Override
    public final void a0(Bundle savedInstanceState, View view) {
        // Relies on P having set binding; listener kinds 0 and 1 select the close and sign-in
        // handling.
        binding.closeButton.setOnClickListener(new FitnessClickListener(this, 0));
        binding.signInButton.setOnClickListener(new FitnessClickListener(this, 1));
    }
}
