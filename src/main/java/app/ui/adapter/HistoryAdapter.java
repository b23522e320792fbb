/*
 * Shows HistoryItem records under one header in the Q7.a_2 base, configured by createConfig with
 * the history row and header layouts. d creates a row holder and looks up its views. c creates the
 * header holder. g writes headerTitle into the header. h fills a row with the start time, name,
 * duration and calories, plus a status icon tinted blue when the item passed and gray otherwise.
 * Row clicks go through SelectionClickListener kind 0 to listener, which may be null.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import v1.Z_2;

public final class HistoryAdapter extends Q7.a_2 {
    public final SimpleDateFormat dateFormat;
    public final List items;
    public final String headerTitle;
    public final HistoryClickListener listener;

    public HistoryAdapter(String title, List items, HistoryClickListener listener) {
        super(createConfig());
        // Day, short month name and 24-hour time, with month names in the default locale taken at
        // construction.
        this.dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        this.items = items;
        this.headerTitle = title;
        this.listener = listener;
    }

    private static Q7.c_2 createConfig() {
        Q7.c_2 config = new Q7.c_2();
        config.a = R.layout.item_history;
        config.b = R.layout.layout_history_header;

        Q7.c_2 sectionConfig = new Q7.c_2(config);
        return sectionConfig;
    }

    @Override
    public final int a() {
        // Counts every entry of items, null entries included.
        return this.items.size();
    }

    @Override
    public final TitleHolder c(View view) {
        return new TitleHolder(view);
    }

    @Override
    public final Z_2 d(View view) {
        Z_2 holder = new HistoryHolder(view);

        HistoryHolder historyHolder = (HistoryHolder) holder;
        historyHolder.dateText = (TextView) view.findViewById(R.id.history_date);
        historyHolder.durationText = (TextView) view.findViewById(R.id.history_duration);
        historyHolder.nameText = (TextView) view.findViewById(R.id.history_name);
        historyHolder.caloriesText = (TextView) view.findViewById(R.id.history_calo);
        historyHolder.statusIcon = (ImageView) view.findViewById(R.id.status_ic);
        ImageView arrowIcon = (ImageView) view.findViewById(R.id.arrow_ic);

        return historyHolder;
    }

    @Override
    public final void g(Z_2 recyclerHolder) {
        TitleHolder holder = (TitleHolder) recyclerHolder;
        holder.titleText.setText(this.headerTitle);
    }

    @Override
    public final void h(Z_2 recyclerHolder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) recyclerHolder;
        HistoryItem historyItem = (HistoryItem) this.items.get(position);
        if (historyItem != null) {
            historyHolder.dateText.setText(this.dateFormat.format(Long.valueOf(historyItem.getStartTime())));

            // The duration is split into hours, minutes and seconds, e.g. 3725 gives 01:02:05;
            // hours are not capped, so 360000 prints 100:00:00.
            int realDuration = historyItem.getRealDuration();
            int hours = realDuration / 3600;
            int minutes = (realDuration % 3600) / 60;
            int seconds = realDuration % 60;

            historyHolder.nameText.setText(historyItem.getName());

            historyHolder.durationText.setText(String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)));

            historyHolder.caloriesText.setText(String.format("%d kcal", historyItem.getCalories()));

            // Blue marks a passed workout; anything else is gray.
            if (historyItem.isPassed()) {
                historyHolder.statusIcon.setColorFilter(Color.parseColor("#0790FD"));
            } else {
                historyHolder.statusIcon.setColorFilter(Color.GRAY);
            }
        }

        // Attached outside the null check, so a row whose item is null still gets a listener
        // carrying null.
        historyHolder.a.setOnClickListener(new SelectionClickListener(this, historyItem, 0));
    }
}
