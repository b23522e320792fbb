/*
 * Shows and edits the food list of one meal: a logged Meal from the "MEAL" extra, or a
 * MealFavorite from "EDIT_MEAL" when OPTION is 3, both decoded from JSON with Gson. The foods are
 * copied into FoodViewModel.foods, and every later change, whether from a search result, an edit
 * or a removal arriving through onActivityResult, goes through that LiveData, whose observer
 * replaces the adapter's items. Any such change sets foodsChanged, and leaving then asks whether
 * to save, discard or stay, passing the choice to MealDialogListener.
 */
package com.talnotec.homeworkouts.activity.ui.food

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.model.Meal
import com.talnotec.homeworkouts.model.MealFavorite
import com.talnotec.homeworkouts.platform.model.Food
import app.ui.content.MultiTypeAdapter
import databinding.LogMealBinding
import decoration.ItemSpacing
import locale.LocaleHelper
import app.broadcast.receivers.PrefsUtil
import java.util.Locale

/**
 * The lint warning about treating resource ids as constants is suppressed because
 * onOptionsItemSelected matches R.id values in a when.
 */
@SuppressLint("NonConstantResourceId")
class LogMealActivity : AppCompatActivity() {

    companion object {
        @JvmField
        var defaultOption: Int = 0
    }

    lateinit var binding: LogMealBinding

    /**
     * Copied from the OPTION extra; 3 selects the favorite-editing layout and any other value the
     * logged-meal layout.
     */
    var option: Int = 0
    /**
     * Only one of meal and favoriteMeal gets assigned, depending on option. Reading the other one
     * throws because it is lateinit.
     */
    lateinit var meal: Meal
    lateinit var favoriteMeal: MealFavorite

    lateinit var mealAdapter: MultiTypeAdapter
    lateinit var viewModel: FoodViewModel

    @JvmField var energyValue: Float = 0f
    @JvmField var carbsValue: Float = 0f
    @JvmField var fatValue: Float = 0f
    @JvmField var proteinValue: Float = 0f
    lateinit var mealNames: Array<String>

    /**
     * Becomes true after any list change from a returned result, and makes back ask about unsaved
     * changes.
     */
    @JvmField
    var foodsChanged: Boolean = false
    /**
     * Index of the row that a result with request code 1111 replaces or removes.
     */
    @JvmField
    var foodPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogMealBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mealNames = resources.getStringArray(R.array.meal_rep)
        resources.getStringArray(R.array.meal_icon)

        viewModel = ViewModelProvider(this)[FoodViewModel::class.java]

        val mainIntent = intent
        val extras = mainIntent.extras
        if (extras != null) {
            option = extras.getInt("OPTION", 0)

            // Stays empty when editing a favorite. Only the logged-meal branch fills it before the
            // screen event is logged.
            val bundle = Bundle();
            if (option == 3) {
                binding.timeText.visibility = View.GONE
                binding.editLayout.visibility = View.VISIBLE
                binding.firstButton.visibility = View.GONE
                binding.secondButton.visibility = View.GONE

                val strObj = extras.getString("EDIT_MEAL")
                favoriteMeal = Gson().fromJson(strObj, object : TypeToken<MealFavorite>() {}.type)
                setTitle(getString(R.string.edit_meal) + " " + favoriteMeal.name)

                val foodList = favoriteMeal.foods
                val liveListData = viewModel.foods
                val value = liveListData.value
                // Relies on FoodViewModel starting foods with a non-null list. Reassigning the
                // value makes observers fire with the added foods.
                value!!.addAll(foodList)
                liveListData.value = value
            } else {
                binding.firstButton.visibility = View.VISIBLE
                binding.secondButton.visibility = View.VISIBLE
                binding.editLayout.visibility = View.GONE
                binding.timeText.visibility = View.VISIBLE
                val strObj = extras.getString("MEAL")
                meal = Gson().fromJson<Meal>(strObj, object : TypeToken<Meal>() {}.type)

                bundle.putInt("Meal", meal.rep)
                bundle.putString("time", meal.time)
                bundle.putInt("foodSize", meal.foodList.size)
                bundle.putFloat("Energy", meal.energy)

                // meal.rep indexes the R.array.meal_rep names, so it must be within that array's
                // range.
                setTitle(mealNames[meal.rep])
                binding.timeText.text = meal.time

                val foodList = meal.foodList
                val liveListData = viewModel.foods
                val value = liveListData.value
                value!!.addAll(foodList)
                liveListData.value = value

            }

            FirebaseAnalytics.getInstance(this)
                .logEvent("scr_log_meal", bundle)
        }

        mealAdapter = MultiTypeAdapter(3)
        mealAdapter.owner = this
        // This empty list is a placeholder. The observer below replaces it, and LiveData hands its
        // current value to a new observer once the activity starts, so the foods decoded above
        // still appear.
        mealAdapter.items = ArrayList<Food>()

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemSpacing(this), -1)
        binding.recyclerView.adapter = mealAdapter

        binding.firstButton.setOnClickListener(LogMealClickListener(this, 0))
        binding.secondButton.setOnClickListener(LogMealClickListener(this, 1))

        binding.timeText.setOnClickListener(LogMealClickListener(this, 2))
        binding.energyText.setOnClickListener(LogMealClickListener(this, 3))
        binding.proteinText.setOnClickListener(LogMealClickListener(this, 4))

        viewModel.foods.observe(this) { updateMealAdapter(it) }

    }

    private fun updateMealAdapter(t: ArrayList<Food>?) {
        mealAdapter.items = t
        mealAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled search, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Merges the returned foods by id: with ids 1 and 2 shown and 2 and 3 returned, only 3
            // is appended. Each added food joins value before the next check, so an id repeated in
            // the returned list is added once.
            if (requestCode == 1212) {
                val strObj = data!!.extras!!.getString("FOOD_LIST")
                val list = Gson().fromJson<List<Food>>(strObj, object : TypeToken<List<Food>>() {}.type)
                if (list != null && list.isNotEmpty()) {
                    val liveListData = viewModel.foods
                    val value = liveListData.value
                    for (i in list.indices) {
                        val food = list[i]
                        var hasFood = false
                        for (u in value!!.indices) {
                            val oldFood = value[u]
                            if (food.id  == oldFood.id ) {
                                hasFood = true
                                break
                            }
                        }
                        if (!hasFood) {
                            value.add(food)
                        }
                    }
                    // Observers receive an empty list first and then the merged one, in that
                    // order.
                    liveListData.value = ArrayList()
                    liveListData.value = value
                    foodsChanged = true
                }
            }
            // OPTION 4 replaces the row at foodPosition with the returned FOOD_ITEM. OPTION 1
            // removes that row if the index is still in range. Other options change nothing.
            if (requestCode == 1111) {
                val bundle = data!!.extras
                val option = bundle!!.getInt("OPTION")
                if (option == 4) {
                    val strObj = bundle.getString("FOOD_ITEM")
                    val food = Gson().fromJson<Food>(strObj, object : TypeToken<Food>() {}.type)
                    val position = foodPosition
                    val liveListData = viewModel.foods
                    val value = liveListData.value
                    value!![position] = food
                    liveListData.value = value
                    foodsChanged = true
                } else if (option == 1) {
                    val position = foodPosition;
                    val liveListData = viewModel.foods
                    val value = liveListData.value
                    if (position < value!!.size) {
                        value.removeAt(position)
                    }
                    liveListData.value = value
                    foodsChanged = true
                }
            }
        }
    }

    /**
     * Asks before removing. Cancel only closes the dialog, while Remove hands the food to
     * FoodOptionsListener with action 1.
     */
    fun confirmRemoveFood(food: Food) {
        val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.confirm_remove_food)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.remove), FoodOptionsListener(this, food, 1))
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.log_food, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so the unsaved-changes prompt
            // covers it too.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.addFood -> {
                // The foods chosen on the search screen come back through onActivityResult under
                // request code 1212.
                startActivityForResult(Intent(this, FoodSearchActivity::class.java), 1212)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context?) {
        val spf = PrefsUtil.getPrefs(newBase)
        var locale: String = spf.getString("ST_LANGUAGE", "") as String
        // A longer stored code is cut to its first two letters, so "fr-CA" gives "fr". A shorter
        // or missing value uses the device language.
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
            // Every field except uiMode is taken from the context prepared in attachBaseContext.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onBackPressed() {
        // Cancel keeps the activity open, and MealDialogListener handles save and discard. Without
        // changes, back closes the screen at once.
        if (foodsChanged) {
            val dialog: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.save_unsaved_changes))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.save), MealDialogListener(this, 0))
                .setNeutralButton(getString(R.string.discard), MealDialogListener(this, 1))
            dialog.show()
        } else {
            super.onBackPressed()
        }
    }
}
