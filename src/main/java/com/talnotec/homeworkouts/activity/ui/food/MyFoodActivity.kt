/*
 * Shows two single-column lists backed by FoodViewModel: an adapter in mode 0 receives
 * favoriteMeals, and one in mode 1 receives customFoods, each refreshed whenever its LiveData
 * emits a non-null list. The add button is wired to ActionClickListener with action 25, and
 * opening the screen is logged to analytics. The locale and configuration overrides apply the
 * stored language.
 */
package com.talnotec.homeworkouts.activity.ui.food

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.clicks.ActionClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.model.MealFavorite
import com.talnotec.homeworkouts.platform.model.Food
import databinding.MyFoodBinding
import decoration.ItemSpacing
import locale.LocaleHelper
import app.broadcast.receivers.PrefsUtil
import java.util.Locale

class MyFoodActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var defaultTab: Int = 0
    }

    lateinit var viewModel: FoodViewModel
    lateinit var binding: MyFoodBinding
    lateinit var recentAdapter: FoodListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyFoodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[FoodViewModel::class.java]

        // A GridLayoutManager with one span lays the cards out as a single column.
        binding.favoritesList.layoutManager = GridLayoutManager(this, 1)
        binding.favoritesList.addItemDecoration(ItemSpacing(this), -1)
        // With nested scrolling off, the list does not pass nested scroll events to its parent.
        binding.favoritesList.isNestedScrollingEnabled = false
        val favoritesAdapter = FoodListAdapter(this, 0)
        binding.favoritesList.adapter = favoritesAdapter

        recentAdapter = FoodListAdapter(this, 1)
        binding.recentList.layoutManager = GridLayoutManager(this, 1)
        binding.recentList.addItemDecoration(ItemSpacing(this), -1)
        binding.recentList.isNestedScrollingEnabled = false
        binding.recentList.adapter = recentAdapter

        FirebaseAnalytics.getInstance(this).logEvent("scr_my_food", null)

        // Null emissions are skipped, so each list keeps its last items until a non-null list
        // arrives.
        viewModel.favoriteMeals.observe(this) { t: MutableList<MealFavorite>? -> t?.let { favoritesAdapter.setItems(it) } }
        viewModel.customFoods.observe(this) { t: MutableList<Food>? -> t?.let { recentAdapter.setItems(it) } }

        binding.addButton.setOnClickListener(ActionClickListener(this, 25))

    }

    override fun attachBaseContext(newBase: Context?) {
        val spf = PrefsUtil.getPrefs(newBase)
        var locale: String = spf.getString("ST_LANGUAGE", "") as String
        // A code longer than two characters is cut to its first two, so "es-MX" becomes "es".
        // Anything shorter, or a missing value, uses the device language.
        if (locale.length <= 2) {
            locale = Locale.getDefault().language
        } else {
            locale = locale.substring(0, 2)
        }

        super.attachBaseContext(LocaleHelper.setLocale(newBase, locale))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Keep the base configuration, only uiMode comes from the override.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Everything except uiMode is taken from the context set up in attachBaseContext.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
