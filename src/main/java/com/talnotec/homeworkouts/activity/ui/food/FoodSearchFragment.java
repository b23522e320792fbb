/*
 * Runs a remote food search. The user submits text in a SearchView, SearchClient sends the request
 * on a Volley queue, and its callback onSearchResults refills FoodSearchAdapter. The adapter keeps
 * a parallel checked array whose length must match its items, so each refill resets or replaces
 * the array along with the list. Saved foods are shared through the activity-scoped FoodViewModel
 * and its DAO, written on RecipeDatabase's executor and read with RxJava. Order matters:
 * onCreateView binds the views, and onViewCreated creates the locale, queue and client before it
 * attaches the query listener.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import apiresponse.ApiResponse;

import helper.AdsHelper;
import repository.RepositoryHolder;

import com.talnotec.homeworkouts.platform.model.CompactFood;
import com.talnotec.homeworkouts.platform.model.Food;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import foodsearch.SearchClient;
import foodsearch.SearchListener;

import foodui.FoodSearchAdapter;
import foodui.FoodSearchListener;

import java.util.List;

public class FoodSearchFragment extends Fragment implements SearchView.OnQueryTextListener, SearchListener, FoodSearchListener {

    public final static int DEFAULT_MODE = 0;

    public AdsHelper settingsManager;
    public FoodSearchAdapter foodSearchAdapter;
    public RequestQueue dbHelper;
    public SearchClient searchClient;
    public FoodViewModel viewModel;
    /**
     * Compared against a saved food's id in onFoodSaved; onDateSelected overwrites it.
     */
    public long selectedDate = 102L;
    /**
     * Index 0 holds the language and index 1 the region; onQueryTextSubmit reads both, so the
     * array must have exactly two entries.
     */
    public String[] regionLanguage;

    @BindView(R.id.search_food)
    public SearchView searchView;
    @BindView(R.id.rc_food_search)
    public RecyclerView mFoodSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FoodViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set before the language lookup below reads from it.
        settingsManager = AdsHelper.getInstance(requireContext());

        mFoodSearch.setLayoutManager(new LinearLayoutManager(requireContext()));
        mFoodSearch.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        foodSearchAdapter = new FoodSearchAdapter(this);
        mFoodSearch.setAdapter(foodSearchAdapter);

        String KEY;
        String SECRET;

        // Credentials depend on the application package name
        if (FitnessApplication.from(requireActivity()).getPackageName().contains("haza")) {
            KEY = "API_KEY_PLACEHOLDER_1";
            SECRET = "API_SECRET_PLACEHOLDER_1";
        } else {
            KEY = "API_KEY_PLACEHOLDER_2";
            SECRET = "API_SECRET_PLACEHOLDER_2";
        }

        // A stored value such as en_US splits into [en, US]. A value without exactly one
        // underscore gives another length and takes the fallback below.
        regionLanguage = settingsManager.getLanguage().split("_");

        // Fall back to the device locale when the stored value is not "language_region"
        if (regionLanguage.length != 2) {
            regionLanguage = new String[2];
            regionLanguage[0] = requireContext().getResources().getConfiguration().locale.getLanguage();
            regionLanguage[1] = requireContext().getResources().getConfiguration().locale.getCountry();
        }

        Log.d("HAHA", "region=" + regionLanguage[1] + " language =" + regionLanguage[0]);

        // The queue lives with the view: onDestroyView stops it.
        dbHelper = Volley.newRequestQueue(requireContext());
        // This fragment is passed as the SearchListener, so results come back through
        // onSearchResults on this instance.
        searchClient = new SearchClient(KEY, SECRET, this);

        // Attached last, so no submit can reach regionLanguage, dbHelper or searchClient before
        // they are set.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onDestroyView() {
        if (dbHelper != null) {
            // dbHelper is assigned only in onViewCreated, hence the null check.
            dbHelper.stop();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // With regionLanguage [en, US], the request is built with region US and language en.
        String region = regionLanguage[1];
        String language = regionLanguage[0];
        // A failure while building or queueing the request is only printed; the analytics event
        // and the list reset below still run.
        try {
            searchClient.addToRequestQueue(dbHelper, searchClient.requestBuilder.buildSearchRequest(query, region, language), 1);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }

        Bundle b = new Bundle();
        b.putString("Query", query);
        // The raw query text is sent as the Query parameter of the analytics event.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("search_new_food_scr_food_search", b);

        // Clear local data
        for (int i = 0; i < foodSearchAdapter.items.size(); i++)
            foodSearchAdapter.checked[i] = false;
        // Flags are reset before the list is cleared because the loop above is bounded by the old
        // item count; onSearchResults later refills both.
        foodSearchAdapter.items.clear();
        foodSearchAdapter.notifyDataSetChanged();

        // Returning false lets the SearchView perform its default action for a submitted query.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Results change only on submit, not while the user types.
        return false;
    }

    @Override
    public void onSearchClosed() {

    }

    @Override
    public void onSearchResults(ApiResponse<CompactFood> response) {
        List<CompactFood> list = response.items;

        // The list is replaced wholesale, and checked is reallocated to the new size. For 5
        // results, indices 0 to 4 each get a false flag.
        foodSearchAdapter.items.clear();

        foodSearchAdapter.items.addAll(list);

        foodSearchAdapter.checked = new boolean[list.size()];

        for (int i = 0; i < list.size(); i++)
            foodSearchAdapter.checked[i] = false;
        foodSearchAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFoodDetailRequested(long id) {

        // subscribeOn applies to the whole chain wherever it appears, so the query runs on an io
        // thread and both callbacks run on the main thread. A found food marks its own id as
        // saved; any error marks the requested id as not saved.
        viewModel.repository.dao.getFood(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(foodItem -> foodSearchAdapter.setItemSaved(true, foodItem.getId()),
                        throwable -> foodSearchAdapter.setItemSaved(false, id));
    }

    @Override
    public void onRecipeListResponse(ApiResponse response) {
        System.out.println("ResponseListener onRecipeListRespone");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onDateSelected(long date) {

        // Kept for onFoodSaved, which compares it with the id of each food saved afterwards.
        selectedDate = date;

        viewModel.repository.dao.getFood(date).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(foodItem -> foodSearchAdapter.setItemSaved(true, date),
                        throwable -> foodSearchAdapter.setItemSaved(false, date));

    }

    @Override
    public void onFoodSaved(Food foodItem) {
        // Adds the food to the view model's in-memory list first, then inserts it into the
        // database off the main thread on RecipeDatabase's executor.
        viewModel.addFood(foodItem);

        RepositoryHolder repository = viewModel.repository;
        RecipeDatabase.executor.execute(() -> repository.dao.insertFood(foodItem));

        // With selectedDate 102, saving a food with id 102 marks its row as saved; any other id
        // leaves the row unchanged.
        if (foodItem.getId().longValue() == selectedDate)
            foodSearchAdapter.setItemSaved(true, foodItem.getId());
    }

    @Override
    public void onRemoveFood(long id) {
        // Unmarks the row first, then removes only the first food with a matching id from the view
        // model list and republishes the list.
        foodSearchAdapter.setItemSaved(false, id);

        List<Food> list = viewModel.foods.getValue();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                list.remove(i);
                break;
            }
        }
        // setValue must run on the main thread; it notifies observers even though the same list
        // object was changed in place.
        viewModel.foods.setValue((java.util.ArrayList<Food>) list);
    }
}
