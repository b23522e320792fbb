/*
 * Lists nutrient cards read from string-array resources and sets each card's progress from the day
 * whose millisecond date arrives in the "DATE" extra. onCreate builds foodList and gives it to the
 * adapter, then observes FoodViewModel.loadDay so that setProgress updates those same items and
 * rebinds the rows. When ads are allowed, an interstitial loads in the background; back then shows
 * it first and finishes only when onResume sees exitRequested. The attachBaseContext and
 * configuration overrides apply the stored language.
 */
package com.talnotec.homeworkouts.activity.ui.food

import app.ui.adapter.AdNutritionAdapter
import helper.AdsHelper
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.model.NutritionItem
import databinding.LearnMoreBinding
import decoration.ItemSpacing
import locale.LocaleHelper
import app.broadcast.receivers.PrefsUtil
import java.util.Locale

class LearnMoreActivity : AppCompatActivity() {

    lateinit var binding: LearnMoreBinding

    lateinit var userSettings: AdsHelper

    var dateMillis: Long = 0

    lateinit var viewModel: FoodViewModel
    lateinit var foodList: ArrayList<NutritionItem>
    lateinit var adapter: AdNutritionAdapter

    var exitRequested: Boolean = false
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userSettings = AdsHelper.getInstance(this)

        viewModel = ViewModelProvider(this)[FoodViewModel::class.java]

        dateMillis = intent.getLongExtra("DATE", 0)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        foodList = ArrayList()

        // Each entry of R.array.nutrition is the id of a nested typed array: indices 0 to 2 and 6
        // to 8 hold strings, and 3 to 5 hold floats read with 0 as fallback. The NutritionItem
        // constructor takes them in a different order from their indices.
        val nutritionArray = resources.obtainTypedArray(R.array.nutrition)
        for (i in 0 until nutritionArray.length()) {
            val id: Int = nutritionArray.getResourceId(i, 0)
            val arr = resources.obtainTypedArray(id)
            val mTitle = arr.getString(0)
            val mSubtitle = arr.getString(1)
            val mContent = arr.getString(2)
            val mTips = arr.getString(6)
            val mSource = arr.getString(7)
            val mLink = arr.getString(8)
            val mMin = arr.getFloat(3, 0f)
            val mMax = arr.getFloat(4, 0f)
            val mRec = arr.getFloat(5, 0f)
            // A typed array must be recycled once read, so the nested one is released inside the
            // loop and the outer one after it.
            arr.recycle()
            val nutrition = NutritionItem(mTitle, mSubtitle, mContent, mTips, mSource, mLink, mMin, mMax, mRec)
            nutrition.progress = 0f
            foodList.add(nutrition)
        }
        nutritionArray.recycle()

        adapter = AdNutritionAdapter(1)
        adapter.items = foodList
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemSpacing(this), -1)
        binding.recyclerView.isNestedScrollingEnabled = false

        // A null Day emission is skipped, so every row keeps progress 0 until a record exists for
        // that date.
        viewModel.loadDay(dateMillis).observe(this) { t: Day? -> t?.let { setProgress(it) } }

        // The ad is requested only when the helper allows ads and the user is not premium.
        // Otherwise interstitialAd stays null and back leaves at once.
        if (userSettings.shouldShowAds() && !userSettings.isPremium) {
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitial: InterstitialAd) {
                        // interstitialAd stays null until an ad is loaded.
                        interstitialAd = interstitial
                    }

                })
        }

    }

    /**
     * Writes a fraction into each of the first twelve items, in resource order, by dividing the
     * day's nutrient total by a fixed divisor; a sugar total of 12.5 gives 12.5 / 25 = 0.5. Every
     * nutrient field used must be non-null, and foodList must hold at least twelve items.
     */
    private fun setProgress(day: Day) {
        foodList[0].progress = (day.sugar!! / 25)
        foodList[1].progress = (day.protein!! / 50)
        foodList[2].progress = (day.carb!! / 100)
        foodList[3].progress = (day.salt!! / 2.3f)
        foodList[4].progress = (day.iron!! / 12)
        foodList[5].progress = (day.calcium!! / 800)
        foodList[6].progress = (day.vitaminA!! / 600)
        foodList[7].progress = (day.vitaminB6!! / 1.4f)
        foodList[8].progress = (day.vitaminB12!! / 2.4f)
        foodList[9].progress = (day.vitaminC!! / 60)
        foodList[10].progress = (day.vitaminD!! / 5)
        foodList[11].progress = (day.vitaminE!! / 10)
        adapter.items = foodList
        adapter.notifyItemRangeChanged(0, 12)
    }

    override fun attachBaseContext(newBase: Context?) {
        val spf = PrefsUtil.getPrefs(newBase)
        // A stored value longer than two characters is cut to its first two, so "pt-BR" becomes
        // "pt". A value of two characters or fewer, or a missing preference, uses the device
        // language.
        var locale: String = spf.getString("ST_LANGUAGE", "") as String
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
            // Every field except uiMode is taken from the context that attachBaseContext set up.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onBackPressed() {
        if (interstitialAd != null) {
            exitRequested = true
            interstitialAd?.show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the shown ad resumes this activity. The flag is cleared before finishing
        // so that a later resume cannot repeat the exit.
        if (exitRequested) {
            exitRequested = false
            super.onBackPressed()
        }
    }
}
