/*
 * Routes one incoming value to one of several screens, chosen by the action number fixed at
 * construction. Each call to b casts the value and the stored target to the types that action
 * expects, so the pair must match or the cast fails. The branches show or hide native ads, update
 * favorite state, and refresh food adapters and nutrient progress. Others total a meal's macros or
 * rebuild a date-grouped history list with calendar highlights.
 */
package app.ui;

import app.ads.InterstitialLoader;
import app.auth2.Resource;
import app.input.InputFragment;

import app.ui.adapter.HighlightRule;
import app.ui.adapter.HistoryAdapter;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ui.content.MultiTypeAdapter;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.I_2;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodDetailActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodSearchActivity;
import com.talnotec.homeworkouts.activity.ui.food.LearnMoreActivity;
import com.talnotec.homeworkouts.activity.ui.food.LogMealActivity;
import com.talnotec.homeworkouts.activity.ui.food.MyFoodActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodListAdapter;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.activity.ui.history.HistoryFragment;
import com.talnotec.homeworkouts.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.homeworkouts.activity.ui.onboarding.BoardingActivity;
import com.talnotec.homeworkouts.model.DayMeal;
import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class ResultCallback implements I_2{

    public final int action;
    public final Object target;

    public ResultCallback(Object object, int action){
        this.action = action;
        this.target = object;
    }

    @Override
    public final void b(Object o) {
        // Action numbers map to target types: 0 boarding, 1 input fragment, 2 food detail, 3 food
        // search, 4 learn-more, 5 log meal, 6 my food, 7 food list adapter, 8 first setup, 9
        // history activity, 10 history fragment. Any other number goes to the language-first-open
        // screen.
        switch (action){
            case 0:
                NativeAd nativeAdBoarding = (NativeAd) o;
                BoardingActivity activity = (BoardingActivity) target;
                // The container is made visible before a non-null ad is shown in it. A null value
                // hides the container instead.
                if (nativeAdBoarding != null) {
                    activity.binding.adContainer.setVisibility(View.VISIBLE);
                    InterstitialLoader.getInstance().showNativeAd(activity, nativeAdBoarding, R.layout.native_ad_view, activity.binding.adContainer);
                } else {
                    activity.binding.adContainer.setVisibility(View.GONE);
                }
                break;
            case 1:
                Resource resource = (Resource) o;
                InputFragment inputFragment = (InputFragment) target;
                // Only resource state 2 clears the text field; other states leave the typed text
                // in place.
                if(resource.state == 2){
                    inputFragment.inputField.setText("");
                }
                break;
            case 2:
                final Boolean aBoolean = (Boolean) o;
                FoodDetailActivity detailActivity = (FoodDetailActivity) target;
                // A null value changes neither the isFavorite flag nor the button icon.
                if (aBoolean != null ) {
                    if (aBoolean) {
                        detailActivity.isFavorite = true;
                        detailActivity.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_on);
                    }
                    else {
                        detailActivity.isFavorite = false;
                        detailActivity.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_off);
                    }
                }
                break;
            case 3:
                List addLibraryResults = (List) o;
                FoodSearchActivity searchActivity = (FoodSearchActivity) target;
                // With no toast helper nothing is shown. Otherwise the message counts the list,
                // giving "Added 3 items" for three results.
                if (searchActivity.toastHelper != null) {
                    searchActivity.toastHelper.Y("Added " + addLibraryResults.size() + " items");
                }
                break;
            case 4:
                DayMeal dayMeal = (DayMeal)o;
                LearnMoreActivity learnMoreActivity = (LearnMoreActivity) target;
                // Each nutrient goes to a fixed adapter row, 0 through 8, and some are multiplied
                // first: a vitamin A value of 100 is passed as 900 and an iron value of 50 as 9. A
                // null meal leaves every row as it was.
                if (dayMeal != null) {
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_protein(), 0);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_fiber(), 1);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_potassium(), 2);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_vitamin_a() * 9f, 3);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_vitamin_c() * 0.9f, 4);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_calcium() * 13f, 5);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_iron() * 0.18f, 6);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_saturated_fat(), 7);
                    learnMoreActivity.adapter.updateItemProgress(dayMeal.getDay_sodium(), 8);
                    Log.d("HAHA", "Sodium =" +dayMeal.getDay_sodium());
                }
                break;
            case 5:
                List result = (List) o;
                LogMealActivity mealActivity = (LogMealActivity) target;
                MultiTypeAdapter mealAdapter = mealActivity.mealAdapter;
                // The adapter's own list is cleared and refilled rather than replaced, so the
                // adapter keeps the same list object before e is called.
                ArrayList mealItems = (ArrayList) mealAdapter.items;
                mealItems.clear();
                mealItems.addAll(result);
                mealAdapter.e();

                // Totals are reset first so they reflect only this result, not earlier deliveries.
                mealActivity.energyValue = 0;
                mealActivity.fatValue = 0;
                mealActivity.proteinValue = 0;
                mealActivity.carbsValue = 0;
                // Foods are read from result, the same list that just filled the adapter, so the
                // totals and the rows match.
                for (int i = 0; i < result.size(); i++) {
                    try {
                        // Each food adds its scale times the first serving's value for every
                        // nutrient that is not null; scale 2 with 15 g carbohydrate adds 30 g.
                        float servingQty = ((Food) result.get(i)).scale;
                        Food food = (Food) result.get(i);
                        if (food != null) {
                            Serving serving = food.getServings().get(0);
                            if (serving.getCarbohydrate() != null) {
                                mealActivity.carbsValue += servingQty * serving.getCarbohydrate().floatValue();
                            }
                            if (serving.getProtein() != null) {
                                mealActivity.proteinValue += servingQty * serving.getProtein().floatValue();
                            }
                            if (serving.getFat() != null) {
                                mealActivity.fatValue += servingQty * serving.getFat().floatValue();
                            }
                            if (serving.getCalories() != null) {
                                mealActivity.energyValue += servingQty * serving.getCalories().floatValue();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception for one item, such as one from an empty servings list, is
                        // printed and the loop moves on to the next item.
                        e.printStackTrace();
                    }
                }
                // Calories are rounded to whole numbers, so 523.6 shows as 524 Cal; the macros
                // line keeps one decimal each.
                mealActivity.binding.caloriesText.setText(mealActivity.getText(R.string.total_calories) + " : " + String.format("%.0f Cal", mealActivity.energyValue));
                mealActivity.binding.macrosText.setText(String.format("Carb: %.1fg | Fat: %.1fg | Protein: %.1fg", mealActivity.carbsValue, mealActivity.fatValue, mealActivity.proteinValue));
                break;
            case 6:
                List myFoodItems = (List) o;
                MyFoodActivity myFoodActivity = (MyFoodActivity) target;
                FoodListAdapter foodAdapter = myFoodActivity.recentAdapter;
                // As in case 5, the existing list is emptied and refilled before e is called on
                // the adapter.
                ArrayList foodItems = foodAdapter.items;
                foodItems.clear();
                foodItems.addAll(myFoodItems);
                foodAdapter.e();
                break;
            case 7:
                List items = (List) o;
                FoodListAdapter adapter = (FoodListAdapter) target;
                // Same refill as case 6, but the target is the adapter itself rather than the
                // screen holding it.
                ArrayList adapterItems = adapter.items;
                adapterItems.clear();
                adapterItems.addAll(items);
                adapter.e();
                break;
            case 8:
                NativeAd nativeAdUserFirst = (NativeAd) o;
                UserFirstSetupActivity firstSetupActivity = (UserFirstSetupActivity) target;
                // Unlike case 0, a non-null ad is shown without first making the frame visible;
                // null hides the frame.
                if (nativeAdUserFirst != null) {
                    Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
                    InterstitialLoader.getInstance().showNativeAd(firstSetupActivity, nativeAdUserFirst, R.layout.native_ad_view, firstSetupActivity.binding.nativeAdFrame);
                } else {
                    firstSetupActivity.binding.nativeAdFrame.setVisibility(View.GONE);
                }
                break;
            case 9:
                List<HistoryItem> items1 = (List<HistoryItem>) o;
                HistoryActivity activity1 = (HistoryActivity) target;
                ((ProgressBar) activity1.binding.progressBar).setVisibility(View.GONE);
                if (items1.size() > 0) {
                    ((TextView) activity1.binding.emptyText).setVisibility(View.GONE);
                    // Sections are cleared before rebuilding, so a repeat delivery does not
                    // duplicate days.
                    activity1.adapter.clear();
                    // Groups items by their getDate value, with the TreeMap keeping keys in
                    // ascending order; items of the same day keep their input order.
                    Map<Long, List<HistoryItem>> map = new TreeMap<>();
                    for (HistoryItem item : items1) {
                        long day = item.getDate();
                        if (!map.containsKey(day)) {
                            map.put(day, new ArrayList<>());
                        }
                        List<HistoryItem> itemList = map.get(day);
                        itemList.add(item);
                    }
                    List<List<HistoryItem>> list = new ArrayList(map.values());
                    // Reversing the ascending groups puts the newest day first, so days 19000 and
                    // 19001 produce the 19001 section first.
                    Collections.reverse(list);
                    ArrayList<CalendarDay> calendarDays = new ArrayList<>();
                    for (List<HistoryItem> itemList : list) {
                        long timeMilis = Calendar.getInstance().getTimeInMillis();
                        if(itemList.size() > 0) {
                            long day = itemList.get(0).getDate();
                            // getDate is read as a count of days since the epoch: day 1 becomes
                            // 86,400,000 ms.
                            timeMilis = TimeUnit.DAYS.toMillis(day);
                        }
                        // The calendar uses UTC so epoch-day milliseconds map back to the same
                        // date. In a zone behind UTC, a local calendar would show the day before.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(timeMilis);
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH);
                        int d = calendar.get(Calendar.DATE);
                        // Calendar.MONTH is 0-based, as CalendarDay.from expects.
                        calendarDays.add(CalendarDay.from(y, m, d));

                        // Each day becomes one section, titled by the screen's date formatter and
                        // holding that day's items.
                        activity1.adapter.addSection(new HistoryAdapter(activity1.dateFormat.format(timeMilis), itemList, activity1));
                    }
                    // The highlight rule receives every day that has at least one item.
                    HighlightRule highlightRule = new HighlightRule(activity1, calendarDays);
                    MaterialCalendarView calendarView = (MaterialCalendarView) activity1.binding.calendarView;
                    // Old decorators are removed first so only the highlight for the current set
                    // of days stays on the calendar.
                    calendarView.removeDecorators();
                    calendarView.addDecorator(highlightRule);
                    activity1.adapter.e();
                } else {
                    // With no items the calendar loses its highlights, the sections are cleared
                    // and the empty-state text is shown.
                    MaterialCalendarView calendarView = (MaterialCalendarView) activity1.binding.calendarView;
                    calendarView.removeDecorators();
                    activity1.adapter.clear();
                    activity1.adapter.e();
                    ((TextView) activity1.binding.emptyText).setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                List<HistoryItem> items2 = (List<HistoryItem>) o;
                // Same grouping and calendar logic as case 9, applied to the fragment's views,
                // adapter and date formatter.
                HistoryFragment fragment = (HistoryFragment) target;
                ((ProgressBar) fragment.binding.progressBar).setVisibility(View.GONE);
                if (items2.size() > 0) {
                    ((TextView) fragment.binding.emptyText).setVisibility(View.GONE);
                    fragment.adapter.clear();
                    Map<Long, List<HistoryItem>> map = new TreeMap<>();
                    for (HistoryItem item : items2) {
                        long day = item.getDate();
                        if (!map.containsKey(day)) {
                            map.put(day, new ArrayList<>());
                        }
                        List<HistoryItem> itemList = map.get(day);
                        itemList.add(item);
                    }
                    List<List<HistoryItem>> list = new ArrayList(map.values());
                    Collections.reverse(list);
                    ArrayList<CalendarDay> calendarDays = new ArrayList<>();
                    for (List<HistoryItem> itemList : list) {
                        long timeMilis = Calendar.getInstance().getTimeInMillis();
                        if(itemList.size() > 0) {
                            long day = itemList.get(0).getDate();
                            timeMilis = TimeUnit.DAYS.toMillis(day);
                        }
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(timeMilis);
                        int y = calendar.get(Calendar.YEAR);
                        int m = calendar.get(Calendar.MONTH);
                        int d = calendar.get(Calendar.DATE);
                        calendarDays.add(CalendarDay.from(y, m, d));

                        fragment.adapter.addSection(new HistoryAdapter(fragment.dateFormat.format(timeMilis), itemList, fragment));
                    }
                    HighlightRule highlightRule = new HighlightRule(fragment, calendarDays);
                    MaterialCalendarView calendarView = (MaterialCalendarView) fragment.binding.calendarView;
                    calendarView.removeDecorators();
                    calendarView.addDecorator(highlightRule);
                    fragment.adapter.e();
                } else {
                    MaterialCalendarView calendarView = (MaterialCalendarView) fragment.binding.calendarView;
                    calendarView.removeDecorators();
                    fragment.adapter.clear();
                    fragment.adapter.e();
                    ((TextView) fragment.binding.emptyText).setVisibility(View.VISIBLE);
                }
                break;
        default:
                NativeAd nativeAd = (NativeAd) o;
                LanguageFirstOpenActivity firstOpenActivity = (LanguageFirstOpenActivity) target;
                // A non-null ad is shown with the language layout rather than the layout used by
                // the other ad cases; null hides the container.
                if (nativeAd != null) {
                    firstOpenActivity.binding.adContainer.setVisibility(View.VISIBLE);
                    InterstitialLoader.getInstance().showNativeAd(firstOpenActivity, nativeAd, R.layout.native_ad_language, firstOpenActivity.binding.adContainer);
                } else {
                    firstOpenActivity.binding.adContainer.setVisibility(View.GONE);
                }
                break;
        }
    }
}
