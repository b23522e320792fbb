/*
 * Bottom-sheet fragment that shows the signed-in user's photo, name and email, with close, log-out
 * and done buttons. It requires a UserUpdateCallback host and checks every required child view
 * before building a LockScreenBinding. In a0 it fills the views from FirebaseAuth and attaches
 * ActionClickListener kinds 0, 1 and 2. The callback is dropped again in S.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talnotec.homeworkouts.R;

import app.binding.LockScreenBinding;
import app.user.UserUpdateCallback;

public class ProfileFragment extends M4.j {

    public LockScreenBinding binding;
    /**
     * Set from the host context in N and reset to null in S.
     */
    public UserUpdateCallback callback;

    @Override
    public final void N(Context context) {
        super.N(context);

        if (context instanceof UserUpdateCallback)
            callback = (UserUpdateCallback) context;
        else {
            throw new RuntimeException(
                    context.toString() + " must implement UserUpdateCallback");
        }
    }

    @Override
    public final void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        t0(R.style.Theme_HomeWorkouts_BottomSheetDialog);
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup container) {
        // Inflated through y() without a parent view.
        View view = y().inflate(R.layout.dialog_profile, null, false);
        // Every required child view must exist; the id checked last is reported if one is missing
        int missingId = 2131362206;
        ImageView closeButton = (ImageView) l9.b_2.n(view, 2131362206);
        if (closeButton != null) {
            missingId = 2131362208;
            // This second view is only checked for presence and is not stored in the binding.
            if (l9.b_2.n(view, 2131362208) != null) {
                missingId = 2131362209;
                ImageView avatarImage = (ImageView) l9.b_2.n(view, 2131362209);
                if (avatarImage != null) {
                    missingId = 2131362811;
                    TextView doneButton = (TextView) l9.b_2.n(view, 2131362811);
                    if (doneButton != null) {
                        missingId = 2131362814;
                        TextView dialogButton = (TextView) l9.b_2.n(view, 2131362814);
                        if (dialogButton != null) {
                            missingId = 2131362820;
                            TextView subtitleText = (TextView) l9.b_2.n(view, 2131362820);
                            if (subtitleText != null) {
                                missingId = 2131362821;
                                TextView titleText = (TextView) l9.b_2.n(view, 2131362821);
                                if (titleText != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The binding arguments follow the constructor's order: root,
                                    // close, avatar, done, dialog, subtitle, title.
                                    this.binding = new LockScreenBinding(root, closeButton, avatarImage,
                                            doneButton, dialogButton, subtitleText, titleText);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void S() {
        super.S();
        callback = null;
    }

    @Override
    public final void a0(Bundle savedInstanceState, View view) {
        // With no signed-in user, the avatar and texts keep their layout defaults, but the buttons
        // are still wired below.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // Glide.with(x()) loads the photo URL, crops it to a circle and places it in the
            // avatar view.
            Glide.with(x()).load(currentUser.getPhotoUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.avatarImage);
            binding.titleText.setText(currentUser.getDisplayName());
            binding.subtitleText.setText(currentUser.getEmail());
        }
        // Kinds 0 and 2 both end in p0 inside the listener, while kind 1 on dialogButton opens the
        // log-out confirmation.
        binding.closeButton.setOnClickListener(new ActionClickListener(this, 0));
        binding.dialogButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.doneButton.setOnClickListener(new ActionClickListener(this, 2));

    }
}
