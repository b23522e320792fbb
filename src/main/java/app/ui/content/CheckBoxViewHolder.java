/*
 * Holds one checkbox row of a product checklist and toggles its stored state on click. The key is
 * the group's id times 100 plus the row position. The flipped value is written through the
 * fragment's AdsHelper editor under SHOPPING_OK_ plus the key, and the checkbox is then set from a
 * fresh read.
 */
package app.ui.content;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import v1.Z_2;

import helper.AdsHelper;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProductGroup;

public final class CheckBoxViewHolder extends Z_2 implements View.OnClickListener {

    public final CheckBox checkBox;
    public final MultiTypeAdapter adapter;

    public CheckBoxViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.checkBox = (CheckBox) view.findViewById(R.id.cb);
        this.checkBox.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A result of -1 from b() ends the click before any key is built or written.
        if (b() == -1) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.cb) {
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            // Example: group id 3 and row 5 give key 305. Keys stay distinct across groups only
            // while a group has fewer than 100 names.
            int i = (((ProductGroup) multiTypeAdapter.items).id * 100) + b();
            AdsHelper adsHelper = ((DietFragment) multiTypeAdapter.owner).settings;
            boolean isPurchased = adsHelper.isPurchased(i) ^ true;
            SharedPreferences.Editor editor = adsHelper.editor;
            editor.putBoolean("SHOPPING_OK_" + i, isPurchased);
            // commit() writes synchronously, so the read below runs after the write.
            editor.commit();
            CheckBox checkBox = this.checkBox;
            boolean isPurchased2 = ((DietFragment) multiTypeAdapter.owner).settings.isPurchased(i);
            checkBox.setChecked(isPurchased2);
        }
    }
}
