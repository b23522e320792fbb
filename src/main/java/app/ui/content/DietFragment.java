/*
 * Shows one of two product groups as a checklist and lets two radio buttons pick which one. O
 * reads both groups from the argument bundle and builds the AdsHelper, and P inflates the layout
 * and finds the list and buttons. a0 restores the choice from the STANDARD_DIET preference,
 * defaulting to true, and builds a one-column MultiTypeAdapter for that group. onCheckedChanged
 * stores a new choice and swaps the adapter's group through setProduct, so O, P and a0 must run in
 * that order before any change arrives.
 */
package app.ui.content;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helper.AdsHelper;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProductGroup;

public class DietFragment extends y0.q_2 implements CompoundButton.OnCheckedChangeListener
{
    public MultiTypeAdapter adapter;
    public ProductGroup standardProduct;
    public ProductGroup vegetarianProduct;
    public RecyclerView recyclerView;
    public RadioButton standardRadio;
    public RadioButton vegetarianRadio;
    public AdsHelper settings;

    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        Bundle bundle2 = this.z;
        // Without arguments both groups stay null, and setProduct then ignores a switch to either
        // one.
        if (bundle2 != null) {
            this.standardProduct = (ProductGroup) bundle2.getParcelable("STANDARD_PRODUCT");
            this.vegetarianProduct = (ProductGroup) this.z.getParcelable("VEGETARIAN_PRODUCT");
        }
        this.settings = new AdsHelper(x());
    }

    @Override
    public final View P(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.fragment_diet, viewGroup, false);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        this.standardRadio = (RadioButton) root.findViewById(R.id.radioStandard);
        this.vegetarianRadio = (RadioButton) root.findViewById(R.id.radioVegetarian);
        return root;
    }

    @Override
    public final void a0(Bundle bundle, View view) {
        if (this.settings.preferences.getBoolean("STANDARD_DIET", true)) {
            this.standardRadio.setChecked(true);
            this.vegetarianRadio.setChecked(false);
        } else {
            this.standardRadio.setChecked(false);
            this.vegetarianRadio.setChecked(true);
        }
        // Reads the preference again rather than the radios; the two agree after the branch above.
        this.adapter = new MultiTypeAdapter(this, this.settings.preferences.getBoolean("STANDARD_DIET", true) ? this.standardProduct : this.vegetarianProduct);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(x(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Listeners are attached after the radios are set, so restoring the saved choice writes
        // nothing back.
        this.standardRadio.setOnCheckedChangeListener(this);
        this.vegetarianRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only the standard button's events are handled. Selecting vegetarian arrives here as the
        // standard button being unchecked, which stores false and shows the vegetarian group.
        if (compoundButton.getId() == R.id.radioStandard) {
            if (z) {
                SharedPreferences.Editor editor = this.settings.editor;
                editor.putBoolean("STANDARD_DIET", true);
                editor.commit();
                this.adapter.setProduct(this.standardProduct);
                return;
            }
            SharedPreferences.Editor editor = this.settings.editor;
            editor.putBoolean("STANDARD_DIET", false);
            editor.commit();
            this.adapter.setProduct(this.vegetarianProduct);
        }
    }
}
