/*
 * Lists languages with a flag and a radio mark, and tracks one selected row in selectedIndex. j
 * checks the row at selectedIndex and attaches an AdapterClickListener that moves the selection.
 * getSelectedLanguageCode reads the title of the selected LabelEntry.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.homeworkouts.model.LabelEntry;

import java.util.ArrayList;

import v1.A_2;
import v1.Z_2;

public final class LanguageAdapter extends A_2
{
    public ArrayList languages;
    public LanguageFirstOpenActivity activity;
    /**
     * Index into languages, or -1 for none; as a plain int field it starts at 0 unless set.
     */
    public int selectedIndex;

    @Override
    public final int b() {
        return this.languages.size();
    }

    @Override
    public final void j(final Z_2 recyclerHolder, final int n) {
        final LanguageHolder languageHolder = (LanguageHolder)recyclerHolder;
        final LabelEntry labelEntry = (LabelEntry)this.languages.get(n);
        languageHolder.languageName.setText(labelEntry.subtitle);
        // The entry's count field serves as the flag's drawable resource id.
        languageHolder.flagIcon.setImageResource(labelEntry.count);
        if (n == this.selectedIndex) {
            languageHolder.checkIcon.setImageResource(R.drawable.ic_radio_checked);
        } else {
            languageHolder.checkIcon.setImageResource(R.drawable.ic_radio_unchecked);
        }
        // Each bind gives the row a new listener holding its current position.
        languageHolder.a.setOnClickListener((View.OnClickListener)new AdapterClickListener(this, n, labelEntry));
    }

    @Override
    public final Z_2 l(final ViewGroup viewGroup, final int n) {
        viewGroup.getContext();
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        final LanguageHolder languageHolder = new LanguageHolder(inflate);
        languageHolder.languageName = (TextView)inflate.findViewById(R.id.tv_language_name);
        languageHolder.flagIcon = (ImageView)inflate.findViewById(R.id.img_flag);
        languageHolder.checkIcon = (ImageView)inflate.findViewById(R.id.img_check);
        return languageHolder;
    }

    /**
     * Returns an empty string when nothing is selected or the index is past the end. With
     * selectedIndex 2 and three entries, it returns the third entry's title.
     */
    public final String getSelectedLanguageCode() {
        String s2;
        if (this.selectedIndex != -1) {
            final String s = "";
            s2 = s;
            if (this.selectedIndex < this.languages.size()) {
                s2 = ((LabelEntry) this.languages.get(this.selectedIndex)).title;
            }
        }
        else {
            s2 = "";
        }
        return s2;
    }
}
