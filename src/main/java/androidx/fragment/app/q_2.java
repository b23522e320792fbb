package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * androidx.fragment.app.Fragment under the short names of the older screens (a second set of short names, not
 * the y0.q_2 one). Callbacks: e0(Context) onAttach, f0(Bundle) onCreate,
 * i0(inflater, container, state) onCreateView, y0(Bundle, View) onViewCreated, v0() onStart,
 * r0() onResume, p0() onPause, l0() onDestroyView, m0() onDetach.
 * Getters and actions: H() requireActivity, J()/E0() requireContext, P(int) getString,
 * I() getChildFragmentManager, L() getParentFragmentManager, O() getRetainInstance,
 * J0(bool) setRetainInstance, H0(Bundle) setArguments, M0(Intent) startActivity,
 * S() getViewLifecycleOwner. Field b0_2 is the "super was called" flag.
 */
public class q_2 extends Fragment {
    public boolean b0_2;

    public q_2() {
        super();
    }

    public q_2(int contentLayoutId) {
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
        y0(savedInstanceState, view);
    }

    @Override
    public void onStart() {
        super.onStart();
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
