/*
 * One adapter class backs three lists, chosen by viewType, and data holds a different object for
 * each: an ArrayList of NutritionItem for 0, the DietActivity for 1, and a RescheduleViewModel for
 * any other value. Each overridden method switches on viewType to return a size, inflate a row
 * layout with its holder, or fill a row. Mode 0 rows are nutrition bars whose progress
 * setItemProgress updates in place. Mode 1 shows thirty diet days marked done from preferences,
 * and other modes list exercise groups with icons and dash lines.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.a0_2;

import app.splash.ImageTextViewHolder;
import app.splash.TextImageViewHolder;
import app.ui.adapter.AdapterClickListener;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.DietActivity;
import com.talnotec.homeworkouts.model.NutritionItem;
import com.talnotec.homeworkouts.model.RescheduleViewModel;

import java.util.ArrayList;

import v1.Z_2;

public final class NutritionAdapter extends v1.A_2 {

    public final int viewType;

    /**
     * Must match viewType, because every branch casts it to that mode's type without checking.
     */
    public Object data;

    /**
     * data stays null with this constructor, so it must be set to an ArrayList of NutritionItem
     * before rows are bound or setItemProgress is called.
     */
    public NutritionAdapter(int viewType) {
        this.viewType = viewType;
    }

    public NutritionAdapter(DietActivity activity) {
        this.viewType = 1;
        this.data = activity;
    }

    @Override
    public final int b() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList<NutritionItem>) this.data).size();
            case 1:
                // The diet list is always 30 rows long, whatever is stored in preferences.
                return 30;
            default:
                return ((RescheduleViewModel) this.data).groups.size();
        }
    }

    @Override
    public final Z_2 l(ViewGroup parent, int viewTypeG) {
        switch (this.viewType) {
            case 0:
                View viewGrid = a0_2.f(parent, R.layout.list_item_nutrition, parent, false);

                NutritionViewHolder holderGrid = new NutritionViewHolder(viewGrid);
                holderGrid.nameText = viewGrid.findViewById(R.id.name_text);
                holderGrid.nutritionBar = viewGrid.findViewById(R.id.nutrition_bar);

                return holderGrid;
            case 1:
                View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_start_diet, null);

                TextImageViewHolder holder = new TextImageViewHolder(view);
                holder.label = view.findViewById(R.id.main_label);
                holder.container = view.findViewById(R.id.container);
                holder.icon = view.findViewById(R.id.icon);

                return holder;
            default:
                View view2 =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reschedule, null);

                ImageTextViewHolder holder2 = new ImageTextViewHolder(view2);

                holder2.icon = view2.findViewById(R.id.img_nutrition);
                holder2.label = view2.findViewById(R.id.txt_nutrition_label);
                holder2.subtitle = view2.findViewById(R.id.subtext);

                return holder2;
        }
    }

    @Override
    public final void j(Z_2 holder, int position) {
        switch (this.viewType) {
            case 0:
                NutritionViewHolder holderGrid = (NutritionViewHolder) holder;
                NutritionItem item = ((ArrayList<NutritionItem>) this.data).get(position);

                // Update text views
                holderGrid.nameText.setText(item.name);
                holderGrid.nutritionBar.setNutritionData(item);

                break;
            case 1:
                TextImageViewHolder holder1 = (TextImageViewHolder) holder;
                holder1.label.setText(((DietActivity) this.data).getString(R.string.day)
                        + " " +(position + 1));

                // Day flags are numbered from 1: row 0 reads IS_DONE_DIET1 and row 29 reads
                // IS_DONE_DIET30.
                if (((DietActivity) this.data).prefs.preferences
                        .getBoolean("IS_DONE_DIET" + (position + 1), false)) {
                    holder1.icon.setVisibility(View.VISIBLE);
                    holder1.container.setBackgroundResource(R.drawable.workout_card_background_done);
                }
                else {
                    holder1.icon.setVisibility(View.INVISIBLE);
                    holder1.container.setBackgroundResource(R.drawable.workout_card_background_inactive);
                }

                // A new listener carrying this row's position and code 2 is attached on every
                // bind.
                holder1.container.setOnClickListener(new AdapterClickListener(this, position, 2));
                break;
            default:
                ImageTextViewHolder holder3 = (ImageTextViewHolder) holder;

                // Only positions 0 to 3 have an icon set here; later positions set none.
                switch (position) {
                    case 0:
                        holder3.icon.setImageResource(R.drawable.icon_back);
                        break;
                    case 1:
                        holder3.icon.setImageResource(R.drawable.icon_biceps);
                        break;
                    case 2:
                        holder3.icon.setImageResource(R.drawable.icon_leg);
                        break;
                    case 3:
                        holder3.icon.setImageResource(R.drawable.icon_shoulder);
                        break;
                }

                holder3.label.setText(((RescheduleViewModel) this.data).groups.get(position).title);

                // Each exercise becomes a line starting with "-" and ending in a newline, so two
                // exercises give "-a\n-b\n" and an empty group gives empty text.
                StringBuilder mustList = new StringBuilder();
                for (int i = 0; i < ((RescheduleViewModel) this.data).groups.get(position).exercises.size(); i++) {
                    mustList.append("-").append(((RescheduleViewModel) this.data).groups.get(position).exercises.get(i)).append("\n");
                }

                holder3.subtitle.setText(mustList.toString());

                break;
        }
    }

    /**
     * Sets progress on the stored item in place, then calls f with the position. A position at or
     * past the list size is silently ignored, while a negative position passes the check and
     * throws in get.
     */
    public void setItemProgress(float progress, int position) {
        ArrayList<NutritionItem> nutritionItems;
        nutritionItems = (ArrayList<NutritionItem>) this.data;

        if (position < nutritionItems.size()) {
            // Update the progress value
            nutritionItems.get(position).progress = progress;

            // Notify the adapter that the item at this position has changed
            f(position);
        }
    }
}
