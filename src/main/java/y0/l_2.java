package y0;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * androidx.fragment.app.DialogFragment under its short name, with the same short names as q_2 plus
 * r0(Bundle) onCreateDialog, q0(allowStateLoss, fromOnDismiss) dismiss, p0() dismiss,
 * t0(theme) setStyle(STYLE_NORMAL, theme), v0(manager, tag) show; field C0 the dialog (while it exists).
 * Like q_2: The short methods are the fragment's own
 * callbacks and getters, each forwarded to or from the real one:
 * N(Context) onAttach, O(Bundle) onCreate, P(inflater, container) onCreateView,
 * a0(Bundle, View) onViewCreated, Y() onStart, W() onResume, R() onDestroyView, S() onDetach,
 * M(req, res, data) onActivityResult; x() requireContext, v() requireActivity,
 * y() getLayoutInflater, B() getResources, D(int) getString, n0(Intent) startActivity, A() getParentFragmentManager,
 * w() getChildFragmentManager, C() getRetainInstance, k0(bool) setRetainInstance,
 * i0(Bundle) setArguments, F() getViewLifecycleOwner.
 * Fields: z the arguments, a0 the view (while it exists), Y the "super was called" flag.
 */
public class l_2 extends DialogFragment {
    public Dialog C0;
    public Bundle z;
    public View a0;
    public boolean Y;
    private Bundle savedState;

    public l_2() {
        super();
    }

    public l_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    // ---- callbacks: the short ones are what subclasses override ----

    public void N(Context context) {
    }

    public void O(Bundle savedInstanceState) {
    }

    public View P(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, savedState);
    }

    public void a0(Bundle savedInstanceState, View view) {
    }

    public void Y() {
    }

    public void W() {
    }

    public void R() {
    }

    public void S() {
    }

    public void M(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        N(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        savedState = savedInstanceState;
        return P(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a0 = view;
        C0 = getDialog();
        a0(savedInstanceState, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        C0 = getDialog();
        Y();
    }

    @Override
    public void onResume() {
        super.onResume();
        Y = true;
        W();
    }

    @Override
    public void onDestroyView() {
        R();
        super.onDestroyView();
        a0 = null;
        C0 = null;
    }

    public Dialog r0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        C0 = r0(savedInstanceState);
        return C0;
    }

    public final void q0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void p0() {
        dismiss();
    }

    public final void t0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public final void v0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        S();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        M(requestCode, resultCode, data);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        z = args;
    }

    // ---- getters and actions ----

    public final Context x() {
        return requireContext();
    }

    public final FragmentActivity v() {
        return requireActivity();
    }

    public final LayoutInflater y() {
        return getLayoutInflater();
    }

    public final String D(int resId) {
        return getString(resId);
    }

    public final void n0(Intent intent) {
        startActivity(intent);
    }

    public final android.content.res.Resources B() {
        return getResources();
    }

    public final FragmentManager A() {
        return getParentFragmentManager();
    }

    public final FragmentManager w() {
        return getChildFragmentManager();
    }

    @SuppressWarnings("deprecation")
    public final boolean C() {
        return getRetainInstance();
    }

    @SuppressWarnings("deprecation")
    public final void k0(boolean retain) {
        setRetainInstance(retain);
    }

    public final void i0(Bundle args) {
        setArguments(args);
    }

    public final LifecycleOwner F() {
        return getViewLifecycleOwner();
    }
}
