package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import app.clicks.ActionClickListener;
import app.ui.content.ChartEventListener;

import com.talnotec.homeworkouts.R;

import java.util.Locale;

import helper.AdsHelper;
import y0.l_2;

/**
 * The weight and height dialog ("enter_weight"), opened from the report and BMI screens. Its
 * buttons and unit choices go to ActionClickListener kind 16, which checks and stores the values
 * (weight in kg, height through saveHeight), adds the weight to the log and closes it; a unit
 * change calls updateUi. Units: weight kg (rbMale) or lb (rbFemale); height cm (rbCm, code 0),
 * ft (rbInch, code 1) or in (rbM, code 2).
 */
public class WeightInputFragment extends l_2 {
    public Binding binding;
    public AdsHelper prefs;
    public UserStore store;
    public ChartEventListener chartListener;

    /** The dialog's views. */
    public static final class Binding {
        public final View root;
        public final EditText weightInput;
        public final EditText heightInput;
        public final RadioButton kgButton;
        public final RadioButton lbButton;
        public final RadioButton cmButton;
        public final RadioButton ftButton;
        public final RadioButton inButton;

        Binding(View root) {
            this.root = root;
            this.weightInput = (EditText) root.findViewById(R.id.edt_weight);
            this.heightInput = (EditText) root.findViewById(R.id.edt_height);
            this.kgButton = (RadioButton) root.findViewById(R.id.rbMale);
            this.lbButton = (RadioButton) root.findViewById(R.id.rbFemale);
            this.cmButton = (RadioButton) root.findViewById(R.id.rbCm);
            this.ftButton = (RadioButton) root.findViewById(R.id.rbInch);
            this.inButton = (RadioButton) root.findViewById(R.id.rbM);
        }
    }

    @Override
    public void N(Context context) {
        super.N(context);
        // The charts are refreshed after a save only when the host draws them.
        chartListener = context instanceof ChartEventListener ? (ChartEventListener) context : null;
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.dialog_weight, container, false);
        binding = new Binding(root);
        prefs = AdsHelper.getInstance(v());
        store = new ViewModelProvider(v()).get(UserStore.class);
        return root;
    }

    @Override
    public void a0(Bundle savedInstanceState, View view) {
        ActionClickListener listener = new ActionClickListener(this, 16);
        for (int id : new int[]{R.id.btnCancel, R.id.btnDone, R.id.rbCm, R.id.rbInch, R.id.rbM, R.id.rbMale, R.id.rbFemale}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        updateUi();
    }

    @Override
    public void S() {
        super.S();
        chartListener = null;
    }

    /** Shows the chosen units and the stored weight and height in them. */
    public void updateUi() {
        boolean kg = prefs.isWeightInKg();
        binding.kgButton.setChecked(kg);
        binding.lbButton.setChecked(!kg);
        int heightUnit = prefs.getHeightUnit();
        binding.cmButton.setChecked(heightUnit == 0);
        binding.ftButton.setChecked(heightUnit == 1);
        binding.inButton.setChecked(heightUnit == 2);
        // Formatted with a dot, so the value parses back with Float.valueOf.
        binding.weightInput.setText(String.format(Locale.US, "%.1f", prefs.currentWeight()));
        binding.heightInput.setText(String.format(Locale.US, "%.1f", prefs.currentHeight()));
    }
}
