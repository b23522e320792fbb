/*
 * Header holder that looks up its title view at construction; HistoryAdapter.g writes headerTitle
 * into it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;

import v1.Z_2;

public final class TitleHolder extends Z_2 {
    public final TextView titleText;

    public TitleHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.title);
    }
}
