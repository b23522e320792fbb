/*
 * Shows two food lists, the library and the recent items, each in its own FoodAdapter and each fed
 * by a LiveData query from the DAO behind the activity-scoped FoodViewModel. Views are bound in
 * onCreateView before onViewCreated configures them, because the RecyclerView fields stay null
 * until binding. Both adapters report back to this fragment. A tap opens FoodDetailActivity with
 * the item serialized as JSON, and favorite toggles add the item to or remove it from the view
 * model's selection.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.talnotec.homeworkouts.R;

import foodmodel.FoodItem;

import foodui.FoodAdapter;
import foodui.FoodItemListener;
import foodui.FoodViewModel;

public class FoodLibraryFragment extends Fragment implements FoodItemListener {

    public FoodViewModel foodLibViewModel;
    public FoodAdapter recentAdapter;
    public FoodAdapter libraryAdapter;

    @BindView(R.id.rc_food)
    public RecyclerView mFoodLibList;
    @BindView(R.id.rc_food_recent)
    public RecyclerView mFoodRecent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so every fragment of that activity that asks for
        // FoodViewModel gets this same instance.
        foodLibViewModel = new ViewModelProvider(requireActivity()).get(FoodViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_library, container, false);
        // Fills the @BindView fields from the inflated view; this must happen before onViewCreated
        // touches mFoodLibList or mFoodRecent.
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mFoodLibList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Only the library list turns nested scrolling off, so it takes no part in nested
        // scrolling with a scrolling parent; the recent list keeps the default.
        mFoodLibList.setNestedScrollingEnabled(false);
        mFoodRecent.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Index -1 appends the divider after any decorations already present.
        mFoodLibList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mFoodRecent.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        recentAdapter = new FoodAdapter(this);
        libraryAdapter = new FoodAdapter(this);
        mFoodRecent.setAdapter(recentAdapter);
        mFoodLibList.setAdapter(libraryAdapter);

        // The fragment view is the lifecycle owner, so these observers follow the fragment view's
        // lifecycle rather than the activity's.
        foodLibViewModel.repository.dao.getFoodLibrary().observe(getViewLifecycleOwner(), foods -> libraryAdapter.setItems(foods));

        // Same pattern for the recent list: each emitted list is handed whole to
        // recentAdapter.setItems.
        foodLibViewModel.repository.dao.getRecentList().observe(getViewLifecycleOwner(), foods -> recentAdapter.setItems(foods));
    }

    @Override
    public void onItemClick(FoodItem foodItem) {

        Intent detail = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the item as a Gson JSON string under the FOOD_ITEM key,
        // together with the OPTION value 2.
        bundle.putString("FOOD_ITEM", new Gson().toJson(foodItem));
        bundle.putInt("OPTION", 2);
        detail.putExtras(bundle);
        // Started through the fragment, so a result for request code 1222 is delivered to this
        // fragment rather than only to the activity.
        startActivityForResult(detail, 1222);
    }

    @Override
    public void onAddFavorite(FoodItem foodItem) {
        // Favorite toggles go to the shared view model; this fragment keeps no selection of its
        // own.
        foodLibViewModel.addSelectedFood(foodItem);
    }

    @Override
    public void onRemoveFavorite(FoodItem foodItem) {
        foodLibViewModel.removeSelectedFood(foodItem);
    }
}
