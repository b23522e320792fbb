/*
 * Binds the weight and height step. For each of seven ids it finds the view under source and
 * assigns it, as the named widget class, to a fragment field. It fills the unit radio group, one
 * weight picker, two height pickers and three unit labels.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class UserInfoSetupFragment_ViewBinding implements Unbinder {

    public UserInfoSetupFragment_ViewBinding(UserInfoSetupFragment target, View source) {
        target.rgUnit = c_2.a(c_2.b(source, R.id.rgUnit, "field 'rgUnit'"),
                R.id.rgUnit, "field 'rgUnit'", RadioGroup.class);
        // Field names need not match ids: npWeight comes from npWeight1, and the unit labels come
        // from ids starting with txt_.
        target.npWeight = c_2.a(c_2.b(source, R.id.npWeight1, "field 'npWeight'"),
                R.id.npWeight1, "field 'npWeight'", NumberPicker.class);
        target.npHeight1 = c_2.a(c_2.b(source, R.id.npHeight1, "field 'npHeight1'"),
                R.id.npHeight1, "field 'npHeight1'", NumberPicker.class);
        target.npHeight2 = c_2.a(c_2.b(source, R.id.npHeight2, "field 'npHeight2'"),
                R.id.npHeight2, "field 'npHeight2'", NumberPicker.class);
        // These three TextViews are the labels whose text updateUnitLayout switches between metric
        // and imperial units.
        target.tvWeightUnit = c_2.a(c_2.b(source, R.id.txt_weight_unit, "field 'tvWeightUnit'"),
                R.id.txt_weight_unit, "field 'tvWeightUnit'", TextView.class);
        target.tvHeightUnit1 = c_2.a(c_2.b(source, R.id.txt_height_unit_1, "field 'tvHeightUnit1'"),
                R.id.txt_height_unit_1, "field 'tvHeightUnit1'", TextView.class);
        target.tvHeightUnit2 = c_2.a(c_2.b(source, R.id.txt_height_unit_2, "field 'tvHeightUnit2'"),
                R.id.txt_height_unit_2, "field 'tvHeightUnit2'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
