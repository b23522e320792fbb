/*
 * Lists nutrition days with a label, a status icon and a food count, and opens the food screen for
 * a tapped day. Each NutritionDay's day field counts whole days since the Unix epoch. Binding
 * compares that count with the current day count to choose "today", "yesterday" or a formatted UTC
 * date. A tap goes through the listener, which must be the NutritionActivity, and reads the day
 * from that activity's own list.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.NutritionActivity;
import com.talnotec.homeworkouts.activity.NutritionFoodActivity;

import app.shared.data.model.NutritionDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<NutritionDay> days = new ArrayList<>();

    public HistoryListener listener;

    public NutritionHistoryAdapter(HistoryListener listener) {
        this.listener = listener;
        // UTC matches the epoch-day numbers, so a day number formats as the date it starts on
        // instead of shifting with the device time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Shows the full month name in the device locale, of the UTC date that a day number starts.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NHViewHolder h = (NHViewHolder) holder;
        if (position == -1) {
            return;
        }
        NutritionDay day = days.get(position);
        // Whole days since the Unix epoch, to compare with day.day; 172,800,000 ms gives day
        // 2.
        int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        // The default background is set on every bind so that a reused holder which last showed
        // today loses the highlight.
        h.mContainer.setBackgroundResource(R.drawable.background_nutrition);
        if (day.day == today) {
            h.mNutritionDay.setText(context.getString(R.string.txt_today));
            h.mContainer.setBackgroundResource(R.drawable.background_nutrition_today);
        } else if (today - day.day == 1) {
            h.mNutritionDay.setText(context.getString(R.string.txt_yesterday));
        } else {
            // Converts back to epoch milliseconds for formatting; day 3 becomes 259,200,000 ms.
            long dayMilis = TimeUnit.DAYS.toMillis(day.day);
            h.mNutritionDay.setText(dateFormat.format(new Date(dayMilis)));
        }


        if (day.status == 1) {
            h.mStatus.setImageResource(R.drawable.img_done);
        } else {
            h.mStatus.setImageResource(R.drawable.ic_nutrition_processing);
        }

        int number = day.getFoodCount();
        // A count of 0 shows "--" in place of the number; a count of 3 shows "3" followed by the
        // food label.
        h.mFoodsNumber.setText(number == 0 ? ("-- " + context.getString(R.string.txt_food)) : day.getFoodCount() + " " + context.getString(R.string.txt_food));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nutrition_history_item, parent, false);
        context = parent.getContext();
        return new NHViewHolder(view);

    }

    /**
     * Has no methods; the row click casts the listener to NutritionActivity, so any other
     * implementation throws ClassCastException on a tap.
     */
    public interface HistoryListener {

    }

    public class NHViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_nutrition_day)
        public TextView mNutritionDay;
        @BindView(R.id.txt_nutrition_food_number)
        public TextView mFoodsNumber;
        @BindView(R.id.img_nutrition_status)
        public ImageView mStatus;
        @BindView(R.id.container)
        public View mContainer;

        public NHViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == -1)
                return;
            switch (v.getId()) {

                case R.id.container:
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // The position indexes activity.nutritionDays, not this adapter's days, so
                        // both lists must hold the same days in the same order.
                        NutritionActivity activity = (NutritionActivity) listener;
                        // Sets openedFoodScreen on the activity, then starts NutritionFoodActivity
                        // with the day as a parcelable under the key "NUTRITION".
                        activity.openedFoodScreen = Boolean.TRUE;
                        Intent intent = new Intent(activity, NutritionFoodActivity.class);
                        Bundle bundle = new Bundle();
                        Parcelable parcelable = activity.nutritionDays.get(position);
                        bundle.putParcelable("NUTRITION", parcelable);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }

            }
        }
    }

}
