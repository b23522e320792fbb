package com.talnotec.homeworkouts.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnotec.homeworkouts.R;

/**
 * Picks foods for the meal being logged, from three tabs: online search, the stored foods and the
 * favourites. The picks collect in the shared FoodViewModel's foods; done answers RESULT_OK with
 * them as JSON in FOOD_LIST.
 */
public class FoodSearchActivity extends AppCompatActivity {

    public ViewPager vpFood;
    public TabLayout tabFood;
    public AdView mAdBanner;
    public FoodViewModel viewModel;
    public final ToastHelper toastHelper = new ToastHelper();

    /** Shows the short messages the search results post ("Added N items"). */
    public final class ToastHelper {
        public void Y(String text) {
            android.widget.Toast.makeText(FoodSearchActivity.this, text, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        new FoodSearchActivity_ViewBinding(this, getWindow().getDecorView());
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        // each change of the selection posts "Added N items" (ResultCallback case 3)
        viewModel.foods.observe(this, new app.ui.ResultCallback(this, 3));

        final String[] titles = {getString(R.string.food_search), getString(R.string.food_library), getString(R.string.food_favorites)};
        vpFood.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FoodSearchFragment();
                    case 1:
                        return new FoodListFragment();
                    default:
                        return new FavoriteFoodsFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabFood.setupWithViewPager(vpFood);

        findViewById(R.id.doneButton).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("FOOD_LIST", new Gson().toJson(viewModel.foods.getValue()));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
