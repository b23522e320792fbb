/*
 * Shows two lists on one screen: favorite meals in the inner FavoriteAdapter and the user's own
 * foods in a FoodAdapter, both refreshed from DAO LiveData of the activity-scoped FoodViewModel.
 * Food rows report taps and favorite toggles back to this fragment, which opens FoodDetailActivity
 * or updates the view model's selection. removeExistingFoods takes a meal's foods back out of that
 * selection, and addFood opens AddFoodActivity.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnotec.homeworkouts.R;

import foodmodel.Food;
import foodmodel.FoodItem;

import foodui.FavoriteCheckListener;
import foodui.FavoriteItemClickListener;
import foodui.FoodAdapter;
import foodui.FoodItemListener;
import foodui.FoodViewHolder;
import foodui.FoodViewModel;

import java.util.ArrayList;
import java.util.List;

import mealmodel.MealSummary;

public class MealFavoriteFragment extends Fragment implements FoodItemListener {

    public FoodViewModel viewModel;
    public FavoriteAdapter favoriteAdapter;
    public FoodAdapter myFoodAdapter;
    @BindView(R.id.rc_meal_fav)
    public RecyclerView mMealFavList;
    @BindView(R.id.rc_my_foods)
    public RecyclerView mMyFoodList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getLong("DATE", 0);
            getArguments().getInt("RECIPE", 0);
        }

        viewModel = new ViewModelProvider(requireActivity()).get(FoodViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meal_favorite, container, false);
        // Fills mMealFavList and mMyFoodList; onViewCreated depends on them being bound here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        favoriteAdapter = new FavoriteAdapter();
        mMealFavList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both lists turn off nested scrolling, so neither takes part in nested scrolling with a
        // scrolling parent.
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mMealFavList.setAdapter(favoriteAdapter);

        myFoodAdapter = new FoodAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        // Every emission replaces the whole favorite list. The checked array is replaced with
        // cleared flags, one per meal.
        viewModel.repository.dao.getFavList().observe(getViewLifecycleOwner(), meals -> {
            favoriteAdapter.items.clear();
            favoriteAdapter.items.addAll(meals);
            favoriteAdapter.checked = new boolean[meals.size()];
            favoriteAdapter.notifyDataSetChanged();
        });

        // Each emitted list is handed whole to myFoodAdapter.setItems; the observer stops with the
        // fragment's view.
        viewModel.repository.dao.getMyFoodList().observe(getViewLifecycleOwner(), foods -> myFoodAdapter.setItems(foods));
    }

    @Override
    public void onItemClick(FoodItem foodItem) {

        Intent detail = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(foodItem));
        // The detail screen receives the food as Gson JSON under FOOD_ITEM, with OPTION set to 2.
        bundle.putInt("OPTION", 2);
        detail.putExtras(bundle);
        // Started through the fragment, so a result for request code 1222 returns to this
        // fragment.
        startActivityForResult(detail, 1222);
    }

    @Override
    public void onAddFavorite(FoodItem foodItem) {
        // Selection changes go to the shared view model, which other fragments of the activity
        // also see.
        viewModel.addSelectedFood(foodItem);
    }

    @Override
    public void onRemoveFavorite(FoodItem foodItem) {
        viewModel.removeSelectedFood(foodItem);
    }

    /**
     * For each food of the meal, removes only the first selected entry with the same id, working
     * in place on the list held by selectedFoods and then republishing it. For example, meal foods
     * with ids [3, 5] and selection ids [3, 3, 7] leave [3, 7]. getValue must not be null, and
     * setValue needs the main thread.
     */
    public final void removeExistingFoods(MealSummary favToRecipe) {

        // Drop every food of the meal from the current selection
        List<FoodItem> foods = favToRecipe.foods;
        List<FoodItem> list = viewModel.selectedFoods.getValue();
        for (int i = 0; i < foods.size(); i++) {
            Food food = foods.get(i);
            for (int j = 0; j < list.size(); j++) {
                // Ids are compared with equals, so boxed ids of equal value match.
                if (food.getId().equals(list.get(j).getId())) {
                    // Breaking right after the removal means the element that shifted into index j
                    // is never skipped.
                    list.remove(j);
                    break;
                }
            }
        }
        viewModel.selectedFoods.setValue(list);
    }

    /**
     * Holds MealSummary rows in a raw list with a parallel checked array. The observer in
     * onViewCreated must keep checked at least as long as items, since onBindViewHolder reads
     * checked[pos].
     */
    public final class FavoriteAdapter extends RecyclerView.Adapter {

        public ArrayList items;
        public boolean[] checked;

        FavoriteAdapter() {
            items = new ArrayList();
            // The array starts with 100 flags and is resized to the list on each favorite list
            // emission; onBindViewHolder reads checked[pos].
            checked = new boolean[100];
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the food search row layout and FoodViewHolder, so meal rows share the search
            // rows' views.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false);
            return new FoodViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

            FoodViewHolder viewHolder = (FoodViewHolder) holder;

            // Items are untyped; each must be a MealSummary, or this cast throws.
            MealSummary mealSummary = (MealSummary) items.get(pos);

            viewHolder.txtName.setText(mealSummary.name);

            // For a meal with 420 calories and the description Lunch, the info line reads "420 Cal
            // | Lunch".
            viewHolder.txtInfo.setText("" + mealSummary.calories + " Cal | " + mealSummary.description);
            viewHolder.txtInfo.setVisibility(View.VISIBLE);

            // A checked row hides statusView and shows ic_done; otherwise the row shows
            // ic_verified.
            if (checked[pos]) {
                viewHolder.statusView.setVisibility(View.GONE);
                viewHolder.imgAction.setImageResource(R.drawable.ic_done);
            } else
                viewHolder.imgAction.setImageResource(R.drawable.ic_verified);

            // Fresh listeners on every bind carry the current position and meal, so a recycled
            // holder never acts on the previous row's data.
            viewHolder.itemView.setOnClickListener(new FavoriteItemClickListener(this, pos, mealSummary));
            viewHolder.imgAction.setOnClickListener(new FavoriteCheckListener(this, pos, mealSummary));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Opens AddFoodActivity with no extras and expects no result.
     */
    @OnClick
    public void addFood() {
        startActivity(new Intent(requireActivity(), AddFoodActivity.class));
    }
}
