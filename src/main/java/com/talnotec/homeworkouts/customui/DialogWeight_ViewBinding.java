/*
 * Wires a weight dialog to its inflated layout: each required view is looked up by id, cast to its
 * widget type and stored in the dialog's fields, and every clickable view gets its own listener
 * that calls the dialog's one onClick(View). The seven clickable views are also kept here so that
 * unbind can later detach their listeners and drop the references. Build it once the layout
 * exists, and call unbind only once after that, because a second call would dereference fields it
 * has already set to null.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.BindingUtils;

public class DialogWeight_ViewBinding implements Unbinder {
    /**
     * These references to the clickable views are held only so that unbind can reach them, and
     * each one is nulled there.
     */
    public View kgView;
    public View lbsView;
    public View incView;
    public View cmView;
    public View ftView;
    public View enterWeightButton;
    public View cancelWeightButton;

    public DialogWeight_ViewBinding(DialogWeight dialogWeight, View layout) {
        View kg = BindingUtils.requireView(layout, R.id.txt_kg, "field 'mKg' and method 'onClick'");
        dialogWeight.mKg = BindingUtils.castView(kg, R.id.txt_kg, "field 'mKg'", TextView.class);
        this.kgView = kg;
        kg.setOnClickListener(new KgClickListener(dialogWeight));
        View lbs = BindingUtils.requireView(layout, R.id.txt_lbs, "field 'mLbs' and method 'onClick'");
        dialogWeight.mLbs = BindingUtils.castView(lbs, R.id.txt_lbs, "field 'mLbs'", TextView.class);
        this.lbsView = lbs;
        lbs.setOnClickListener(new LbsClickListener(dialogWeight));
        View inc = BindingUtils.requireView(layout, R.id.txt_inc, "field 'mInc' and method 'onClick'");
        dialogWeight.mInc = BindingUtils.castView(inc, R.id.txt_inc, "field 'mInc'", TextView.class);
        this.incView = inc;
        inc.setOnClickListener(new IncClickListener(dialogWeight));
        View cm = BindingUtils.requireView(layout, R.id.txt_cm, "field 'mCm' and method 'onClick'");
        dialogWeight.mCm = BindingUtils.castView(cm, R.id.txt_cm, "field 'mCm'", TextView.class);
        this.cmView = cm;
        cm.setOnClickListener(new CmClickListener(dialogWeight));
        View ft = BindingUtils.requireView(layout, R.id.txt_ft, "field 'mFt' and method 'onClick'");
        dialogWeight.mFt = BindingUtils.castView(ft, R.id.txt_ft, "field 'mFt'", TextView.class);
        this.ftView = ft;
        ft.setOnClickListener(new FtClickListener(dialogWeight));
        // The weight and height inputs are bound as fields only, with no click handling, so this
        // binding keeps no reference to them.
        dialogWeight.edtWeight = BindingUtils.castView(BindingUtils.requireView(layout, R.id.edt_weight, "field 'edtWeight'"), R.id.edt_weight, "field 'edtWeight'", EditText.class);
        dialogWeight.edtHeight = BindingUtils.castView(BindingUtils.requireView(layout, R.id.edt_height, "field 'edtHeight'"), R.id.edt_height, "field 'edtHeight'", EditText.class);
        // The enter and cancel buttons have no field on the dialog, so the reference held here is
        // the only one unbind can use.
        this.enterWeightButton = BindingUtils.requireView(layout, R.id.btn_enter_weight, "method 'onClick'");
        this.enterWeightButton.setOnClickListener(new EnterWeightClickListener(dialogWeight));
        this.cancelWeightButton = BindingUtils.requireView(layout, R.id.btn_cancel_weight, "method 'onClick'");
        this.cancelWeightButton.setOnClickListener(new CancelWeightClickListener(dialogWeight));
    }

    @Override
    public void unbind() {
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that point back at the dialog.
        this.kgView.setOnClickListener(null);
        this.kgView = null;
        this.lbsView.setOnClickListener(null);
        this.lbsView = null;
        this.incView.setOnClickListener(null);
        this.incView = null;
        this.cmView.setOnClickListener(null);
        this.cmView = null;
        this.ftView.setOnClickListener(null);
        this.ftView = null;
        this.enterWeightButton.setOnClickListener(null);
        this.enterWeightButton = null;
        this.cancelWeightButton.setOnClickListener(null);
        this.cancelWeightButton = null;
    }
}
