/*
 * Shows a mixed list of category header rows and food rows for a nutrition screen, and turns taps
 * into listener calls. Each FoodItem's viewType picks the row kind and its type (1 to 4) picks the
 * category label. The adapter-wide mode decides which controls show: the checkbox in mode 2, the
 * delete icon in mode 1, neither in mode 0, and the header's add icon only in mode 1. Callers fill
 * the list with replaceFoods and switch modes with setMode, and both rebind every row. Row clicks
 * edit the shared foods list in place, so deletions and check states match what is shown.
 */
package com.talnotec.homeworkouts.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.FoodDetailActivity;

import app.shared.data.model.FoodItem;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

public class NutritionFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by FoodItem.type minus 1, so type 2 gives R.string.txt_protein and type 4 gives
     * R.string.txt_additional; a type outside 1 to 4 throws on lookup.
     */
    public int[] categoryNames = {
            R.string.txt_calcium,
            R.string.txt_protein,
            R.string.txt_vitamin,
            R.string.txt_additional
    };
    public List<FoodItem> foods = new ArrayList<>();

    public FoodActionListener listener;
    /**
     * Set from the parent in onCreateViewHolder, so it is filled before the first bind or click
     * uses it.
     */
    public Context context;

    /**
     * Expected to be 0, 1 or 2; any other value leaves row controls as the last bind set them.
     */
    public int mode;

    public NutritionFoodAdapter(FoodActionListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    @Override
    public int getItemViewType(int position) {
        return foods.get(position).viewType;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodItem food = foods.get(position);
        if (holder instanceof NutritionFoodViewHolder) {
            NutritionFoodViewHolder h = (NutritionFoodViewHolder) holder;
            h.mFoodName.setText(food.name);
            h.mFoodType.setText(context.getString(categoryNames[(food.type - 1)]));

            RequestOptions options = new RequestOptions();
            // Crops the image to fill the view, then rounds its corners with a 20 px radius.
            options.centerCrop().transform(new RoundedCorners(20));
            // Food images ship as assets named by id, so id 12 loads food_image/12.webp.
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/food_image/" + food.id + ".webp"))
                    .apply(options)
                    .into(h.mFoodDemo);

            // Both states are set because holders are reused and may still carry a previous row's
            // check.
            if (food.checked)
                h.mCbFood.setChecked(true);
            else
                h.mCbFood.setChecked(false);
            switch (mode) {
                case 2:
                    h.mCbFood.setVisibility(View.VISIBLE);
                    h.mDelete.setVisibility(View.GONE);
                    break;
                case 1:
                    h.mCbFood.setVisibility(View.GONE);
                    h.mDelete.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    h.mCbFood.setVisibility(View.GONE);
                    h.mDelete.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof NutritionTypeViewHolder) {
            ((NutritionTypeViewHolder) holder).applyMode();
            // applyMode has just reset mChoose for the current mode, so hiding it here for type 4
            // does not stay on a reused header that is later bound to another type.
            if (food.type == 4)
                ((NutritionTypeViewHolder) holder).mChoose.setVisibility(View.GONE);
            ((NutritionTypeViewHolder) holder).mType.setText(context.getString(categoryNames[(food.type - 1)]));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // view type 1 is a food row, anything else a category header
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.nutrition_food_item, parent, false);
            return new NutritionFoodViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nutrition_category_item, parent, false);
        return new NutritionTypeViewHolder(view);

    }


    /**
     * Copies the given items into the adapter's own list, so later adds or removes in the caller's
     * list are not shown until the list is passed in again.
     */
    public void replaceFoods(List<FoodItem> foods) {
        this.foods.clear();
        this.foods.addAll(foods);
        notifyDataSetChanged();
    }

    /**
     * Food rows and header rows read mode on every bind.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * onAddFood gets a header's category type; the other two get the FoodItem id of the tapped
     * row.
     */
    public interface FoodActionListener {
        void onAddFood(int type);

        void onFoodChecked(int parent_id, boolean checked);

        void onFoodDeleted(int parent_id);
    }

    public class NutritionFoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_food_name)
        public TextView mFoodName;
        @BindView(R.id.txt_food_type)
        public TextView mFoodType;
        @BindView(R.id.cb_food)
        public CheckBox mCbFood;
        @BindView(R.id.img_delete)
        public ImageView mDelete;
        @BindView(R.id.img_food)
        public ImageView mFoodDemo;

        public NutritionFoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onClick(View view) {
            // Clicks are ignored unless the position is neither -1 nor past the list end, so foods.get
            // stays in range.
            if (getAdapterPosition() == -1)
                return;
            if (getAdapterPosition() < foods.size()) {
                FoodItem food = foods.get(getAdapterPosition());
                switch (view.getId()) {
                    case R.id.img_delete:
                        if (listener != null) {
                            listener.onFoodDeleted(food.id);
                            // The position is read again, and the row is removed from the list
                            // before notifying, so RecyclerView sees a list one shorter that
                            // matches a one-row removal; this only happens when a listener is set.
                            int pos = getAdapterPosition();
                            foods.remove(pos);
                            NutritionFoodAdapter.this.notifyItemRangeRemoved(pos, 1);
                        }
                        break;
                    case R.id.container:
                        // The checkbox is flipped first so the listener and the stored item both
                        // get the new state; storing it on the item lets a later rebind show the
                        // same check.
                        mCbFood.setChecked(!mCbFood.isChecked());
                        if (listener != null) {
                            listener.onFoodChecked(food.id, mCbFood.isChecked());
                            foods.get(getAdapterPosition()).checked = mCbFood.isChecked();
                        }
                        break;
                    case R.id.img_detail:
                        // Opens the detail screen with the tapped FoodItem as a parcelable under
                        // the key "FOOD".
                        Intent intent = new Intent(context, FoodDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("FOOD", food);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        break;

                }
            }

        }
    }

    public class NutritionTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_nutri_category)
        public TextView mType;
        @BindView(R.id.txt_nutrition_choose)
        public TextView mChoose;
        @BindView(R.id.img_add)
        public ImageView mAdd;

        public NutritionTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            applyMode();
        }

        // Visibility is set from mode when the header is created and again when it is bound.
        private void applyMode() {
            switch (mode) {
                case 0:
                    mChoose.setVisibility(View.GONE);
                    mAdd.setVisibility(View.GONE);
                    break;
                case 1:
                    mChoose.setVisibility(View.VISIBLE);
                    mAdd.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mAdd.setVisibility(View.GONE);
                    mChoose.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @OnClick(R.id.img_add)
        public void onClick(View view) {

            if (getAdapterPosition() == -1) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_add:
                    if (listener != null) {
                        // The header's own FoodItem supplies the category, so a header of type 3
                        // calls onAddFood(3).
                        FoodItem type = foods.get(getAdapterPosition());
                        listener.onAddFood(type.type);
                    }
            }
        }
    }
}
