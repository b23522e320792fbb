package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * androidx.fragment.app.DialogFragment under the short names of the older screens (a second set of short names, not
 * the y0.q_2 one). Callbacks: e0(Context) onAttach, f0(Bundle) onCreate,
 * i0(inflater, container, state) onCreateView, y0(Bundle, View) onViewCreated, v0() onStart,
 * r0() onResume, p0() onPause, l0() onDestroyView, m0() onDetach.
 * Getters and actions: H() requireActivity, J()/E0() requireContext, P(int) getString,
 * I() getChildFragmentManager, L() getParentFragmentManager, O() getRetainInstance,
 * J0(bool) setRetainInstance, H0(Bundle) setArguments, M0(Intent) startActivity,
 * S() getViewLifecycleOwner. Field b0_2 is the "super was called" flag.
 * Dialog: Q0(Bundle) onCreateDialog, P0(allowStateLoss, fromOnDismiss) and O0() dismiss,
 * S0(theme) setStyle(STYLE_NORMAL, theme), U0(manager, tag) show; field H0 the dialog (while it exists).
 */
public class n_2 extends DialogFragment {
    public Dialog H0;
    public boolean b0_2;

    public n_2() {
        super();
    }

    public n_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void e0(Context context) {
    }

    public void f0(Bundle savedInstanceState) {
    }

    public void y0(Bundle savedInstanceState, View view) {
    }

    public void v0() {
    }

    public void r0() {
    }

    public void p0() {
    }

    public void l0() {
    }

    public void m0() {
    }

    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        e0(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f0(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        H0 = getDialog();
        y0(savedInstanceState, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        H0 = getDialog();
        v0();
    }

    @Override
    public void onResume() {
        super.onResume();
        b0_2 = true;
        r0();
    }

    @Override
    public void onPause() {
        p0();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        l0();
        super.onDestroyView();
        H0 = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        m0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return i0(inflater, container, savedInstanceState);
    }

    public Dialog Q0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        H0 = Q0(savedInstanceState);
        return H0;
    }

    public final void P0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void O0() {
        dismiss();
    }

    public final void S0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public final void U0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final FragmentActivity H() {
        return requireActivity();
    }

    public final Context J() {
        return requireContext();
    }

    public final Context E0() {
        return requireContext();
    }

    public final String P(int resId) {
        return getString(resId);
    }

    public final FragmentManager I() {
        return getChildFragmentManager();
    }

    public final FragmentManager L() {
        return getParentFragmentManager();
    }

    @SuppressWarnings("deprecation")
    public final boolean O() {
        return getRetainInstance();
    }

    @SuppressWarnings("deprecation")
    public final void J0(boolean retain) {
        setRetainInstance(retain);
    }

    public final void H0(Bundle args) {
        setArguments(args);
    }

    public final void M0(Intent intent) {
        startActivity(intent);
    }

    public final LifecycleOwner S() {
        return getViewLifecycleOwner();
    }
}
