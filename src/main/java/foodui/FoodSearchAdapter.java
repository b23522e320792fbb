/*
 * Shows search results from items and keeps a parallel checked array of saved marks, indexed by
 * position. Checking a row passes its id to the fragment's onDateSelected and queues a food.get
 * request, whose answer the screen saves; unchecking calls onRemoveFood. setItemSaved lets the
 * screen update marks by id afterwards.
 */
package foodui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.FoodSearchFragment;
import com.talnotec.homeworkouts.platform.model.CompactFood;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results with a saved mark each (checked, by position). Ticking a result selects it and
 * asks for the full food, which the screen then saves; unticking removes it again.
 */
public final class FoodSearchAdapter extends RecyclerView.Adapter<FoodSearchAdapter.Holder> {
    public final FoodSearchFragment fragment;
    public final List<CompactFood> items = new ArrayList<>();
    /**
     * Positions beyond its length read as unchecked and are never written, so the array may be
     * shorter than items.
     */
    public boolean[] checked = new boolean[0];

    public FoodSearchAdapter(FoodSearchFragment fragment) {
        this.fragment = fragment;
    }

    /** Marks the result with this id as saved or not. */
    public void setItemSaved(boolean saved, long id) {
        // Every row with a matching id is updated, so a result listed twice is marked at each
        // position.
        for (int i = 0; i < items.size() && i < checked.length; i++) {
            if (items.get(i).getId() == id) {
                checked[i] = saved;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompactFood food = items.get(position);
        holder.nameText.setText(food.getName());
        holder.infoText.setText(food.getDescription());
        // The old listener is removed before setChecked, so restoring a recycled row's mark does
        // not fire a save or a remove for it.
        holder.savedBox.setOnCheckedChangeListener(null);
        holder.savedBox.setChecked(position < checked.length && checked[position]);
        holder.savedBox.setOnCheckedChangeListener((button, isChecked) -> {
            long id = food.getId();
            if (isChecked) {
                fragment.onDateSelected(id);
                try {
                    // Method code 2 makes SearchClient parse the reply as a full food and hand it
                    // to onFoodResponse.
                    fragment.searchClient.addToRequestQueue(fragment.dbHelper,
                            fragment.searchClient.requestBuilder.buildFoodRequest(id), 2);
                } catch (Exception e) {
                    System.out.println("Exception: " + e.getMessage());
                }
            } else {
                fragment.onRemoveFood(id);
            }
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView infoText;
        final CheckBox savedBox;

        Holder(View view) {
            super(view);
            nameText = view.findViewById(R.id.searchName);
            infoText = view.findViewById(R.id.searchInfo);
            savedBox = view.findViewById(R.id.searchSaved);
        }
    }
}
