/*
 * Runs one prepared Room query against the repository's database and turns the rows into model
 * objects. The int type chosen at construction decides which mapping call() applies. Types 0, 3,
 * 4, 5 and 7, and any value outside 0 to 8, return lists. Types 1, 2, 6 and 8 read only the first
 * row. Every branch opens its own cursor and closes it in a finally block, so no cursor stays open
 * after call() returns or throws. Type 6 also wraps its read in a transaction and has the
 * repository fill related meals.
 */
package app.recipe.query;

import dbutil.FragmentManagerCompat;

import dbquery.QueryHelper;

import android.database.Cursor;

import com.talnotec.homeworkouts.model.DayMeal;
import com.talnotec.homeworkouts.model.DayMealBundle;
import com.talnotec.homeworkouts.model.ListJsonUtils;
import com.talnotec.homeworkouts.model.Meal;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.utils.RecipeDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import persistence.EmptyResultException;
import androidx.room.RoomSQLiteQuery;

import sparse.LongSparseMap;

/**
 * Implements the raw Callable, so call() returns Object and the caller must cast to the shape of
 * the chosen branch. For example, type 3 gives a List<Food>, type 1 a Boolean and type 6 a
 * DayMealBundle.
 */
public final class RecipeQueryTask implements Callable {

    /**
     * Selects the branch in call() and is ignored by finalize(). Values 0 to 8 have their own
     * cases; every other value falls to the MealFavorite list mapping.
     */
    public final int type;

    /**
     * Supplies the database, which each branch casts to RecipeDatabase_Impl. For type 6 it also
     * supplies the populateRelations step that fills the per-date meal lists.
     */
    public final FoodRepository repository;

    /**
     * The prepared statement that every branch runs, possibly many times, since nothing in call()
     * releases it. Its SQL text also goes into the EmptyResultException message for type 2. It is
     * released in finalize().
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values; no query runs until call() is invoked. The database work
     * therefore happens on whichever thread invokes call().
     */
    public RecipeQueryTask(FoodRepository repository, RoomSQLiteQuery query, int type) {
        this.type = type;
        this.repository = repository;
        this.query = query;
    }

    /**
     * Backs type 7. It reads every row into a Food, in cursor order, with the same column mapping
     * as types 3 and 4. An empty result gives an empty list, never null.
     */
    private Object queryFoods() {
        // The false third argument matches every branch outside a transaction; only type 6 passes
        // true.
        final Cursor int_servings_ = QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
        try {
            // Column positions are resolved by name once, before the loop, so the per-row reads
            // below use plain indexes. The query can return the columns in any order as long as
            // each name is present.
            final int int_servings_2 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "servings");
            final int int_isFavorite_3 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "isFavorite");
            final int int_scale_4 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "scale");
            final int int_defaultServingIndex_5 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "defaultServingIndex");
            final int int_name_6 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "name");
            final int int_url_7 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "url");
            final int int_type_8 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "type");
            final int int_id_9 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "id");
            final int int_description_10 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "description");
            final int int_brandName_11 = FragmentManagerCompat.getColumnIndexOrThrow(int_servings_, "brandName");
            // Capacity is pre-sized from getCount(). For example, a 12-row result reserves room
            // for 12 Foods, so the list does not grow while it fills.
            final List<Food> result_12 = new ArrayList<>(int_servings_.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext() lands on row 0
            // and the loop stops after the last row. An empty cursor skips the body entirely.
            while (int_servings_.moveToNext()) {
                final Food item_13 = new Food();
                final String tmp_14;
                // servings stays null for a NULL column and holds the raw text otherwise.
                // ListJsonUtils.toServings receives either, and whatever it returns is set on the
                // item.
                if (int_servings_.isNull(int_servings_2)) {
                    tmp_14 = null;
                } else {
                    tmp_14 = int_servings_.getString(int_servings_2);
                }
                item_13.setServings(ListJsonUtils.toServings(tmp_14));
                // Any nonzero stored value counts as a favorite: 1 or 2 give true, and only 0
                // gives false.
                item_13.isFavorite = int_servings_.getInt(int_isFavorite_3) != 0;
                item_13.scale = int_servings_.getFloat(int_scale_4);
                // defaultServingIndex is copied as stored, with no range check against the
                // servings list parsed just above.
                item_13.defaultServingIndex = int_servings_.getInt(int_defaultServingIndex_5);
                final String tmp_15;
                if (int_servings_.isNull(int_name_6)) {
                    tmp_15 = null;
                } else {
                    tmp_15 = int_servings_.getString(int_name_6);
                }
                item_13.setName(tmp_15);
                final String tmp_16;
                if (int_servings_.isNull(int_url_7)) {
                    tmp_16 = null;
                } else {
                    tmp_16 = int_servings_.getString(int_url_7);
                }
                item_13.setUrl(tmp_16);
                final String tmp_17;
                if (int_servings_.isNull(int_type_8)) {
                    tmp_17 = null;
                } else {
                    tmp_17 = int_servings_.getString(int_type_8);
                }
                item_13.setType(tmp_17);
                // id is boxed as Long, so a NULL id stays null on the Food instead of turning into
                // a number.
                final Long tmp_18;
                if (int_servings_.isNull(int_id_9)) {
                    tmp_18 = null;
                } else {
                    tmp_18 = int_servings_.getLong(int_id_9);
                }
                item_13.setId(tmp_18);
                final String tmp_19;
                if (int_servings_.isNull(int_description_10)) {
                    tmp_19 = null;
                } else {
                    tmp_19 = int_servings_.getString(int_description_10);
                }
                item_13.setDescription(tmp_19);
                final String tmp_20;
                if (int_servings_.isNull(int_brandName_11)) {
                    tmp_20 = null;
                } else {
                    tmp_20 = int_servings_.getString(int_brandName_11);
                }
                item_13.setBrandName(tmp_20);
                result_12.add(item_13);
            }

            return result_12;
        } finally {
            int_servings_.close();
        }
    }

    /**
     * Backs type 8. It maps only the first row to a DayMeal and returns null when the query yields
     * no rows. Type 2, by contrast, throws on an empty result.
     */
    private Object queryDayMeal() {
        final Cursor int_date_6 = QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
        try {
            final int int_date_7 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "date");
            final int int_day_carbon_8 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_carbon");
            final int int_day_protein_9 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_protein");
            final int int_day_energy_10 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_energy");
            final int int_day_fat_11 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_fat");
            final int int_day_fiber_12 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_fiber");
            final int int_day_potassium_13 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_potassium");
            final int int_day_vitamin_a_14 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_vitamin_a");
            final int int_day_vitamin_c_15 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_vitamin_c");
            final int int_day_calcium_16 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_calcium");
            final int int_day_iron_17 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_iron");
            final int int_day_saturated_fat_18 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_saturated_fat");
            final int int_day_sodium_19 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_6, "day_sodium");
            final DayMeal result_20;
            // moveToFirst() returns false for an empty cursor, and that is the only path to the
            // null result. Rows after the first are never read.
            if (int_date_6.moveToFirst()) {
                final long _tmpDate;
                // The date goes into the DayMeal constructor. Each of the twelve nutrient totals
                // is then set as a float, without null checks.
                _tmpDate = int_date_6.getLong(int_date_7);
                result_20 = new DayMeal(_tmpDate);
                result_20.setDay_carbon(int_date_6.getFloat(int_day_carbon_8));
                result_20.setDay_protein(int_date_6.getFloat(int_day_protein_9));
                result_20.setDay_energy(int_date_6.getFloat(int_day_energy_10));
                result_20.setDay_fat(int_date_6.getFloat(int_day_fat_11));
                result_20.setDay_fiber(int_date_6.getFloat(int_day_fiber_12));
                result_20.setDay_potassium(int_date_6.getFloat(int_day_potassium_13));
                result_20.setDay_vitamin_a(int_date_6.getFloat(int_day_vitamin_a_14));
                result_20.setDay_vitamin_c(int_date_6.getFloat(int_day_vitamin_c_15));
                result_20.setDay_calcium(int_date_6.getFloat(int_day_calcium_16));
                result_20.setDay_iron(int_date_6.getFloat(int_day_iron_17));
                result_20.setDay_saturated_fat(int_date_6.getFloat(int_day_saturated_fat_18));
                result_20.setDay_sodium(int_date_6.getFloat(int_day_sodium_19));
            } else {
                result_20 = null;
            }

            return result_20;
        } finally {
            int_date_6.close();
        }
    }

    /**
     * Dispatches on type. Each branch returns from inside its try, so its finally block closes the
     * cursor after the return value has been computed.
     */
    @Override
    public final Object call() {
        switch (type) {
            // Type 0 maps every row to a Meal. It builds the Meal from date, rep, foodList and
            // time, then sets energy, descriptions and the reminder flag.
            case 0: {
                final Cursor int_date_= QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                try {
                    final int int_date_2 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "date");
                    final int int_rep_3 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "rep");
                    final int int_foodList_4 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "foodList");
                    final int int_time_5 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "time");
                    final int int_energy_6 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "energy");
                    final int int_descriptions_7 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "descriptions");
                    final int int_isReminder_8 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_, "isReminder");
                    // An empty result returns an empty list with capacity 0, never null.
                    final List<Meal> result_9 = new ArrayList<>(int_date_.getCount());
                    while (int_date_.moveToNext()) {
                        final long _tmpDate_10;
                        _tmpDate_10 = int_date_.getLong(int_date_2);
                        final int _tmpRep_11;
                        _tmpRep_11 = int_date_.getInt(int_rep_3);
                        final List<Food> _tmpFoodList_12;
                        final String _tmp_13;
                        if (int_date_.isNull(int_foodList_4)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = int_date_.getString(int_foodList_4);
                        }
                        // foodList is stored as text. The raw string, or null, is turned into a
                        // List<Food> by ListJsonUtils.toFoodList before the Meal exists, because
                        // the constructor needs it.
                        _tmpFoodList_12 = ListJsonUtils.toFoodList(_tmp_13);
                        final String _tmpTime_14;
                        if (int_date_.isNull(int_time_5)) {
                            _tmpTime_14 = null;
                        } else {
                            _tmpTime_14 = int_date_.getString(int_time_5);
                        }
                        // The four constructor arguments must be ready first. energy, descriptions
                        // and isReminder are applied afterwards through setters.
                        final Meal item_15 = new Meal(_tmpDate_10, _tmpRep_11, _tmpFoodList_12, _tmpTime_14);
                        final float _tmpEnergy_16;
                        _tmpEnergy_16 = int_date_.getFloat(int_energy_6);
                        item_15.setEnergy(_tmpEnergy_16);
                        final String _tmpDescriptions_17;
                        if (int_date_.isNull(int_descriptions_7)) {
                            _tmpDescriptions_17 = null;
                        } else {
                            _tmpDescriptions_17 = int_date_.getString(int_descriptions_7);
                        }
                        item_15.setDescriptions(_tmpDescriptions_17);
                        final boolean _tmpIsReminder_18;
                        final int tmp_19;
                        // isReminder is stored as an integer: 0 becomes false and any other value
                        // true, so a stored 1 yields a reminder.
                        tmp_19 = int_date_.getInt(int_isReminder_8);
                        _tmpIsReminder_18 = tmp_19 != 0;
                        item_15.setReminder(_tmpIsReminder_18);
                        result_9.add(item_15);
                    }

                    return result_9;
                } finally {
                    int_date_.close();
                }
            }
            // Type 1 reads one nullable integer from column 0 of the first row. It reads by
            // position rather than by name, so the query must put that value first.
            case 1: {
                final Cursor _tmpFavorite_= QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                try {
                    final Boolean result_3;
                    // There are three outcomes: no row gives null, a NULL value gives null, and
                    // otherwise 0 maps to false and any other integer, such as 1, to true. A
                    // caller gets the same null for a missing row and for a NULL value.
                    if (_tmpFavorite_.moveToFirst()) {
                        final Integer tmp_4;
                        if (_tmpFavorite_.isNull(0)) {
                            tmp_4 = null;
                        } else {
                            tmp_4 = _tmpFavorite_.getInt(0);
                        }
                        // The null check comes before the comparison, so a NULL value is never
                        // unboxed from Integer.
                        final Integer _tmp_5 = tmp_4;
                        final Boolean _result_6;
                        if (_tmp_5 == null) {
                            _result_6 = null;
                        } else {
                            _result_6 = _tmp_5 != 0;
                        }
                        result_3 = _result_6;
                    } else {
                        result_3 = null;
                    }

                    return result_3;
                } finally {
                    _tmpFavorite_.close();
                }
            }
            // Type 2 maps only the first row to a Food, with the same column handling as the list
            // branches, and treats an empty result as an error.
            case 2: {
                final Cursor _tmpServings_= QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                try {
                    final int int_servings_8 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "servings");
                    final int int_isFavorite_9 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "isFavorite");
                    final int int_scale_10 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "scale");
                    final int int_defaultServingIndex_11 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "defaultServingIndex");
                    final int int_name_12 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "name");
                    final int int_url_13 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "url");
                    final int int_type_14 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "type");
                    final int int_id_15 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "id");
                    final int int_description_16 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "description");
                    final int int_brandName_17 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_, "brandName");
                    final Food result_18;
                    // Only row 0 is read; any further rows the query returns are never visited.
                    if (_tmpServings_.moveToFirst()) {
                        final Food item_20 = new Food();
                        final String tmp_21;
                        if (_tmpServings_.isNull(int_servings_8)) {
                            tmp_21 = null;
                        } else {
                            tmp_21 = _tmpServings_.getString(int_servings_8);
                        }
                        // As in the list branches, a NULL servings column reaches
                        // ListJsonUtils.toServings as null rather than being skipped.
                        item_20.setServings(ListJsonUtils.toServings(tmp_21));
                        final boolean _tmpIsFavorite_22;
                        final int tmp_23;
                        tmp_23 = _tmpServings_.getInt(int_isFavorite_9);
                        _tmpIsFavorite_22 = tmp_23 != 0;
                        item_20.isFavorite = _tmpIsFavorite_22;
                        final float _tmpScale_24;
                        _tmpScale_24 = _tmpServings_.getFloat(int_scale_10);
                        item_20.scale = _tmpScale_24;
                        final int _tmpDefaultServingIndex_25;
                        _tmpDefaultServingIndex_25 = _tmpServings_.getInt(int_defaultServingIndex_11);
                        item_20.defaultServingIndex = _tmpDefaultServingIndex_25;
                        final String _tmpName_26;
                        if (_tmpServings_.isNull(int_name_12)) {
                            _tmpName_26 = null;
                        } else {
                            _tmpName_26 = _tmpServings_.getString(int_name_12);
                        }
                        item_20.setName(_tmpName_26);
                        final String _tmpUrl_27;
                        if (_tmpServings_.isNull(int_url_13)) {
                            _tmpUrl_27 = null;
                        } else {
                            _tmpUrl_27 = _tmpServings_.getString(int_url_13);
                        }
                        item_20.setUrl(_tmpUrl_27);
                        final String _tmpType_28;
                        if (_tmpServings_.isNull(int_type_14)) {
                            _tmpType_28 = null;
                        } else {
                            _tmpType_28 = _tmpServings_.getString(int_type_14);
                        }
                        item_20.setType(_tmpType_28);
                        final Long _tmpId_29;
                        if (_tmpServings_.isNull(int_id_15)) {
                            _tmpId_29 = null;
                        } else {
                            _tmpId_29 = _tmpServings_.getLong(int_id_15);
                        }
                        item_20.setId(_tmpId_29);
                        final String _tmpDescription_30;
                        if (_tmpServings_.isNull(int_description_16)) {
                            _tmpDescription_30 = null;
                        } else {
                            _tmpDescription_30 = _tmpServings_.getString(int_description_16);
                        }
                        item_20.setDescription(_tmpDescription_30);
                        final String _tmpBrandName_31;
                        if (_tmpServings_.isNull(int_brandName_17)) {
                            _tmpBrandName_31 = null;
                        } else {
                            _tmpBrandName_31 = _tmpServings_.getString(int_brandName_17);
                        }
                        item_20.setBrandName(_tmpBrandName_31);
                        result_18 = item_20;
                    } else {
                        result_18 = null;
                    }

                    // A missing row raises EmptyResultException, carrying the SQL text appended to
                    // the fixed message, instead of returning null. The finally block still closes
                    // the cursor.
                    if (result_18 == null) {
                        throw new EmptyResultException("Query returned empty result set: ".concat(query.getSql()));
                    }

                    return result_18;
                } finally {
                    _tmpServings_.close();
                }
            }
            // Type 3 returns every row as a Food, in cursor order. Its mapping matches queryFoods
            // and type 4, so a column change has to be made in all three places.
            case 3: {
                final Cursor _tmpServings_20= QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                try {
                    final int int_servings_21 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "servings");
                    final int int_isFavorite_22 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "isFavorite");
                    final int int_scale_23 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "scale");
                    final int int_defaultServingIndex_24 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "defaultServingIndex");
                    final int int_name_25 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "name");
                    final int int_url_26 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "url");
                    final int int_type_27 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "type");
                    final int int_id_28 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "id");
                    final int int_description_29 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "description");
                    final int int_brandName_30 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_20, "brandName");
                    // Pre-sized from getCount(); a result with no rows gives an empty list rather
                    // than null.
                    final List<Food> result_31 = new ArrayList<>(_tmpServings_20.getCount());
                    while (_tmpServings_20.moveToNext()) {
                        final Food item_32 = new Food();
                        final String tmp_33;
                        if (_tmpServings_20.isNull(int_servings_21)) {
                            tmp_33 = null;
                        } else {
                            tmp_33 = _tmpServings_20.getString(int_servings_21);
                        }
                        item_32.setServings(ListJsonUtils.toServings(tmp_33));
                        final boolean _tmpIsFavorite_34;
                        final int tmp_35;
                        // isFavorite goes through an int and a comparison with 0, so a stored 5
                        // also reads as true.
                        tmp_35 = _tmpServings_20.getInt(int_isFavorite_22);
                        _tmpIsFavorite_34 = tmp_35 != 0;
                        item_32.isFavorite = _tmpIsFavorite_34;
                        final float _tmpScale_36;
                        _tmpScale_36 = _tmpServings_20.getFloat(int_scale_23);
                        item_32.scale = _tmpScale_36;
                        final int _tmpDefaultServingIndex_37;
                        _tmpDefaultServingIndex_37 = _tmpServings_20.getInt(int_defaultServingIndex_24);
                        item_32.defaultServingIndex = _tmpDefaultServingIndex_37;
                        final String _tmpName_38;
                        if (_tmpServings_20.isNull(int_name_25)) {
                            _tmpName_38 = null;
                        } else {
                            _tmpName_38 = _tmpServings_20.getString(int_name_25);
                        }
                        item_32.setName(_tmpName_38);
                        final String _tmpUrl_39;
                        if (_tmpServings_20.isNull(int_url_26)) {
                            _tmpUrl_39 = null;
                        } else {
                            _tmpUrl_39 = _tmpServings_20.getString(int_url_26);
                        }
                        item_32.setUrl(_tmpUrl_39);
                        final String _tmpType_40;
                        if (_tmpServings_20.isNull(int_type_27)) {
                            _tmpType_40 = null;
                        } else {
                            _tmpType_40 = _tmpServings_20.getString(int_type_27);
                        }
                        item_32.setType(_tmpType_40);
                        final Long _tmpId_41;
                        // A NULL id stays null on the Food; every other value is read with
                        // getLong.
                        if (_tmpServings_20.isNull(int_id_28)) {
                            _tmpId_41 = null;
                        } else {
                            _tmpId_41 = _tmpServings_20.getLong(int_id_28);
                        }
                        item_32.setId(_tmpId_41);
                        final String _tmpDescription_42;
                        if (_tmpServings_20.isNull(int_description_29)) {
                            _tmpDescription_42 = null;
                        } else {
                            _tmpDescription_42 = _tmpServings_20.getString(int_description_29);
                        }
                        item_32.setDescription(_tmpDescription_42);
                        final String _tmpBrandName_43;
                        if (_tmpServings_20.isNull(int_brandName_30)) {
                            _tmpBrandName_43 = null;
                        } else {
                            _tmpBrandName_43 = _tmpServings_20.getString(int_brandName_30);
                        }
                        item_32.setBrandName(_tmpBrandName_43);
                        result_31.add(item_32);
                    }

                    return result_31;
                } finally {
                    _tmpServings_20.close();
                }
            }
            // Type 4 produces the same List<Food> shape as type 3. Which foods come back depends
            // only on the SQL in query.
            case 4: {
                final Cursor _tmpServings_45= QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                try {
                    final int int_servings_46 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "servings");
                    final int int_isFavorite_47 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "isFavorite");
                    final int int_scale_48 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "scale");
                    final int int_defaultServingIndex_49 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "defaultServingIndex");
                    final int int_name_50 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "name");
                    final int int_url_51 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "url");
                    final int int_type_52 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "type");
                    final int int_id_53 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "id");
                    final int int_description_54 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "description");
                    final int int_brandName_55 = FragmentManagerCompat.getColumnIndexOrThrow(_tmpServings_45, "brandName");
                    final List<Food> result_56 = new ArrayList<>(_tmpServings_45.getCount());
                    while (_tmpServings_45.moveToNext()) {
                        final Food item_57 = new Food();
                        final String tmp_58;
                        if (_tmpServings_45.isNull(int_servings_46)) {
                            tmp_58 = null;
                        } else {
                            tmp_58 = _tmpServings_45.getString(int_servings_46);
                        }
                        item_57.setServings(ListJsonUtils.toServings(tmp_58));
                        final boolean _tmpIsFavorite_59;
                        final int tmp_60;
                        tmp_60 = _tmpServings_45.getInt(int_isFavorite_47);
                        _tmpIsFavorite_59 = tmp_60 != 0;
                        item_57.isFavorite = _tmpIsFavorite_59;
                        final float _tmpScale_61;
                        // scale is a primitive float copied straight from the column.
                        _tmpScale_61 = _tmpServings_45.getFloat(int_scale_48);
                        item_57.scale = _tmpScale_61;
                        final int _tmpDefaultServingIndex_62;
                        _tmpDefaultServingIndex_62 = _tmpServings_45.getInt(int_defaultServingIndex_49);
                        item_57.defaultServingIndex = _tmpDefaultServingIndex_62;
                        final String _tmpName_63;
                        if (_tmpServings_45.isNull(int_name_50)) {
                            _tmpName_63 = null;
                        } else {
                            _tmpName_63 = _tmpServings_45.getString(int_name_50);
                        }
                        item_57.setName(_tmpName_63);
                        final String _tmpUrl_64;
                        if (_tmpServings_45.isNull(int_url_51)) {
                            _tmpUrl_64 = null;
                        } else {
                            _tmpUrl_64 = _tmpServings_45.getString(int_url_51);
                        }
                        item_57.setUrl(_tmpUrl_64);
                        final String _tmpType_65;
                        if (_tmpServings_45.isNull(int_type_52)) {
                            _tmpType_65 = null;
                        } else {
                            _tmpType_65 = _tmpServings_45.getString(int_type_52);
                        }
                        item_57.setType(_tmpType_65);
                        final Long _tmpId_66;
                        if (_tmpServings_45.isNull(int_id_53)) {
                            _tmpId_66 = null;
                        } else {
                            _tmpId_66 = _tmpServings_45.getLong(int_id_53);
                        }
                        item_57.setId(_tmpId_66);
                        final String _tmpDescription_67;
                        if (_tmpServings_45.isNull(int_description_54)) {
                            _tmpDescription_67 = null;
                        } else {
                            _tmpDescription_67 = _tmpServings_45.getString(int_description_54);
                        }
                        item_57.setDescription(_tmpDescription_67);
                        final String _tmpBrandName_68;
                        if (_tmpServings_45.isNull(int_brandName_55)) {
                            _tmpBrandName_68 = null;
                        } else {
                            _tmpBrandName_68 = _tmpServings_45.getString(int_brandName_55);
                        }
                        item_57.setBrandName(_tmpBrandName_68);
                        result_56.add(item_57);
                    }

                    return result_56;
                } finally {
                    _tmpServings_45.close();
                }
            }
            // Type 5 maps each row to its own DayMeal, with no grouping by date. Two rows with the
            // same date give two entries.
            case 5: {
                final Cursor int_date_70 = QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                try {
                    final int int_date_71 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "date");
                    final int int_day_carbon_72 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_carbon");
                    final int int_day_protein_73 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_protein");
                    final int int_day_energy_74 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_energy");
                    final int int_day_fat_75 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_fat");
                    final int int_day_fiber_76 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_fiber");
                    final int int_day_potassium_77 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_potassium");
                    final int int_day_vitamin_a_78 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_vitamin_a");
                    final int int_day_vitamin_c_79 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_vitamin_c");
                    final int int_day_calcium_80 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_calcium");
                    final int int_day_iron_81 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_iron");
                    final int int_day_saturated_fat_82 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_saturated_fat");
                    final int int_day_sodium_83 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_70, "day_sodium");
                    // The list is sized to the row count, so each row adds exactly one DayMeal.
                    final List<DayMeal> result_84 = new ArrayList<>(int_date_70.getCount());
                    while (int_date_70.moveToNext()) {
                        final long _tmpDate_85;
                        // The date is read with getLong and handed to the DayMeal constructor,
                        // which takes the date as its only argument.
                        _tmpDate_85 = int_date_70.getLong(int_date_71);
                        final DayMeal item_86 = new DayMeal(_tmpDate_85);
                        final float _tmpDay_carbon_87;
                        _tmpDay_carbon_87 = int_date_70.getFloat(int_day_carbon_72);
                        item_86.setDay_carbon(_tmpDay_carbon_87);
                        final float _tmpDay_protein_88;
                        _tmpDay_protein_88 = int_date_70.getFloat(int_day_protein_73);
                        item_86.setDay_protein(_tmpDay_protein_88);
                        final float _tmpDay_energy_89;
                        _tmpDay_energy_89 = int_date_70.getFloat(int_day_energy_74);
                        item_86.setDay_energy(_tmpDay_energy_89);
                        final float _tmpDay_fat_90;
                        _tmpDay_fat_90 = int_date_70.getFloat(int_day_fat_75);
                        item_86.setDay_fat(_tmpDay_fat_90);
                        final float _tmpDay_fiber_91;
                        _tmpDay_fiber_91 = int_date_70.getFloat(int_day_fiber_76);
                        item_86.setDay_fiber(_tmpDay_fiber_91);
                        final float _tmpDay_potassium_92;
                        _tmpDay_potassium_92 = int_date_70.getFloat(int_day_potassium_77);
                        item_86.setDay_potassium(_tmpDay_potassium_92);
                        final float _tmpDay_vitamin_a_93;
                        _tmpDay_vitamin_a_93 = int_date_70.getFloat(int_day_vitamin_a_78);
                        item_86.setDay_vitamin_a(_tmpDay_vitamin_a_93);
                        final float _tmpDay_vitamin_c_94;
                        _tmpDay_vitamin_c_94 = int_date_70.getFloat(int_day_vitamin_c_79);
                        item_86.setDay_vitamin_c(_tmpDay_vitamin_c_94);
                        final float _tmpDay_calcium_95;
                        _tmpDay_calcium_95 = int_date_70.getFloat(int_day_calcium_80);
                        item_86.setDay_calcium(_tmpDay_calcium_95);
                        final float _tmpDay_iron_96;
                        _tmpDay_iron_96 = int_date_70.getFloat(int_day_iron_81);
                        item_86.setDay_iron(_tmpDay_iron_96);
                        final float _tmpDay_saturated_fat_97;
                        _tmpDay_saturated_fat_97 = int_date_70.getFloat(int_day_saturated_fat_82);
                        item_86.setDay_saturated_fat(_tmpDay_saturated_fat_97);
                        final float _tmpDay_sodium_98;
                        _tmpDay_sodium_98 = int_date_70.getFloat(int_day_sodium_83);
                        item_86.setDay_sodium(_tmpDay_sodium_98);
                        result_84.add(item_86);
                    }

                    return result_84;
                } finally {
                    int_date_70.close();
                }
            }
            // Type 6 builds a DayMealBundle from the first row plus the meals for that row's date.
            // The main query and populateRelations run inside one transaction. A throw anywhere
            // skips setTransactionSuccessful, so endTransaction ends the transaction without
            // marking it successful.
            case 6: {
                final RecipeDatabase_Impl recipeDatabase_Impl = (RecipeDatabase_Impl) this.repository.database;
                recipeDatabase_Impl.beginTransaction();
                try {
                    // This is the only branch that passes true as the third argument.
                    final Cursor int_date_100 = QueryHelper.query(recipeDatabase_Impl, this.query, true);
                    try {
                        final int int_date_101 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "date");
                        final int int_day_carbon_102 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_carbon");
                        final int int_day_protein_103 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_protein");
                        final int int_day_energy_104 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_energy");
                        final int int_day_fat_105 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_fat");
                        final int int_day_fiber_106 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_fiber");
                        final int int_day_potassium_107 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_potassium");
                        final int int_day_vitamin_a_108 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_vitamin_a");
                        final int int_day_vitamin_c_109 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_vitamin_c");
                        final int int_day_calcium_110 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_calcium");
                        final int int_day_iron_111 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_iron");
                        final int int_day_saturated_fat_112 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_saturated_fat");
                        final int int_day_sodium_113 = FragmentManagerCompat.getColumnIndexOrThrow(int_date_100, "day_sodium");
                        // one meal list per date, filled by the repository before the row is read
                        final LongSparseMap<ArrayList<Meal>> _collectionMeals_114 = new LongSparseMap<ArrayList<Meal>>();
                        // First pass: every row with a non-NULL date registers that date as a key
                        // with an empty list. Duplicates are skipped by the indexOfKey check, so
                        // dates 100, 100, 200 leave two keys, 100 and 200.
                        while (int_date_100.moveToNext()) {
                            final long _tmpKey_115;
                            // A NULL date registers no key. That row can still supply the bundle
                            // later, with an empty meal list.
                            if (!int_date_100.isNull(int_date_101)) {
                                _tmpKey_115 = int_date_100.getLong(int_date_101);
                                if (_collectionMeals_114.indexOfKey(_tmpKey_115) < 0) {
                                    _collectionMeals_114.put(_tmpKey_115, new ArrayList<Meal>());
                                }
                            }
                        }

                        // Rewinds to before the first row after the key pass. The later
                        // moveToFirst() then reads row 0 again.
                        int_date_100.moveToPosition(-1);
                        // Called once with every collected key, so the repository sees all the
                        // result's dates in one call rather than one call per row.
                        this.repository.populateRelations(_collectionMeals_114);
                        final DayMealBundle result_116;
                        // An empty result yields a null bundle. Otherwise only row 0 feeds the
                        // bundle, even though keys were collected from every row.
                        if (int_date_100.moveToFirst()) {
                            final DayMeal dayMeal_117;
                            // The bundle is created as soon as a first row exists, before it is
                            // known whether a DayMeal can be built.
                            result_116 = new DayMealBundle();
                            // a row with only null columns yields no day meal
                            final boolean _cursorIndexDate_118 = int_date_100.isNull(int_date_101)
                                    && int_date_100.isNull(int_day_carbon_102) && int_date_100.isNull(int_day_protein_103)
                                    && int_date_100.isNull(int_day_energy_104) && int_date_100.isNull(int_day_fat_105)
                                    && int_date_100.isNull(int_day_fiber_106) && int_date_100.isNull(int_day_potassium_107)
                                    && int_date_100.isNull(int_day_vitamin_a_108) && int_date_100.isNull(int_day_vitamin_c_109)
                                    && int_date_100.isNull(int_day_calcium_110) && int_date_100.isNull(int_day_iron_111)
                                    && int_date_100.isNull(int_day_saturated_fat_112) && int_date_100.isNull(int_day_sodium_113);
                            // If at least one column is non-NULL, a DayMeal is built. A row with a
                            // NULL date but some nutrient value therefore still takes this path.
                            if (!_cursorIndexDate_118) {
                                final long _tmpDate_119;
                                _tmpDate_119 = int_date_100.getLong(int_date_101);
                                final DayMeal item_120 = new DayMeal(_tmpDate_119);
                                final float _tmpDay_carbon_121;
                                _tmpDay_carbon_121 = int_date_100.getFloat(int_day_carbon_102);
                                item_120.setDay_carbon(_tmpDay_carbon_121);
                                final float _tmpDay_protein_122;
                                _tmpDay_protein_122 = int_date_100.getFloat(int_day_protein_103);
                                item_120.setDay_protein(_tmpDay_protein_122);
                                final float _tmpDay_energy_123;
                                _tmpDay_energy_123 = int_date_100.getFloat(int_day_energy_104);
                                item_120.setDay_energy(_tmpDay_energy_123);
                                final float _tmpDay_fat_124;
                                _tmpDay_fat_124 = int_date_100.getFloat(int_day_fat_105);
                                item_120.setDay_fat(_tmpDay_fat_124);
                                final float _tmpDay_fiber_125;
                                _tmpDay_fiber_125 = int_date_100.getFloat(int_day_fiber_106);
                                item_120.setDay_fiber(_tmpDay_fiber_125);
                                final float _tmpDay_potassium_126;
                                _tmpDay_potassium_126 = int_date_100.getFloat(int_day_potassium_107);
                                item_120.setDay_potassium(_tmpDay_potassium_126);
                                final float _tmpDay_vitamin_a_127;
                                _tmpDay_vitamin_a_127 = int_date_100.getFloat(int_day_vitamin_a_108);
                                item_120.setDay_vitamin_a(_tmpDay_vitamin_a_127);
                                final float _tmpDay_vitamin_c_128;
                                _tmpDay_vitamin_c_128 = int_date_100.getFloat(int_day_vitamin_c_109);
                                item_120.setDay_vitamin_c(_tmpDay_vitamin_c_128);
                                final float _tmpDay_calcium_129;
                                _tmpDay_calcium_129 = int_date_100.getFloat(int_day_calcium_110);
                                item_120.setDay_calcium(_tmpDay_calcium_129);
                                final float _tmpDay_iron_130;
                                _tmpDay_iron_130 = int_date_100.getFloat(int_day_iron_111);
                                item_120.setDay_iron(_tmpDay_iron_130);
                                final float _tmpDay_saturated_fat_131;
                                _tmpDay_saturated_fat_131 = int_date_100.getFloat(int_day_saturated_fat_112);
                                item_120.setDay_saturated_fat(_tmpDay_saturated_fat_131);
                                final float _tmpDay_sodium_132;
                                _tmpDay_sodium_132 = int_date_100.getFloat(int_day_sodium_113);
                                item_120.setDay_sodium(_tmpDay_sodium_132);
                                dayMeal_117 = item_120;
                            } else {
                                dayMeal_117 = null;
                            }

                            ArrayList<Meal> tmpMeals_133;
                            final long _tmpKey_1_134;
                            // With a date, the list comes from the map filled by
                            // populateRelations; a first row dated 100 gets the list stored under
                            // 100. A NULL date gets a fresh empty list, so meals is always
                            // assigned.
                            if (!int_date_100.isNull(int_date_101)) {
                                _tmpKey_1_134 = int_date_100.getLong(int_date_101);
                                tmpMeals_133 = (ArrayList<Meal>)_collectionMeals_114.get(_tmpKey_1_134);
                            } else {
                                tmpMeals_133 = new ArrayList<Meal>();
                            }

                            // dayMeal can be null while meals still holds a list, so callers of
                            // type 6 have to handle a bundle with no day meal.
                            result_116.dayMeal = dayMeal_117;
                            result_116.meals = tmpMeals_133;
                        } else {
                            result_116 = null;
                        }

                        // The transaction is marked successful only after the bundle is fully
                        // built. The inner finally closes the cursor before the outer finally ends
                        // the transaction.
                        recipeDatabase_Impl.setTransactionSuccessful();
                        return result_116;
                    } finally {
                        int_date_100.close();
                    }
                } finally {
                    recipeDatabase_Impl.endTransaction();
                }
            }
            // Type 7 delegates to queryFoods, which returns the same List<Food> shape as types 3
            // and 4.
            case 7: {
                return queryFoods();
            }
            // Type 8 delegates to queryDayMeal, which returns a single DayMeal, or null when there
            // are no rows.
            case 8: {
                return queryDayMeal();
            }
            // Every type outside 0 to 8, such as 9 or -1, lands here and maps each row to a
            // MealFavorite.
            default: {
                final Cursor int_name_= QueryHelper.query((RecipeDatabase_Impl)this.repository.database, this.query, false);
                // Declared before the try, but assigned and returned inside it.
                List<MealFavorite> result_136;
                try {
                    final int int_name_137 = FragmentManagerCompat.getColumnIndexOrThrow(int_name_, "name");
                    final int int_descriptions_138 = FragmentManagerCompat.getColumnIndexOrThrow(int_name_, "descriptions");
                    final int int_energy_139 = FragmentManagerCompat.getColumnIndexOrThrow(int_name_, "energy");
                    final int int_foodList_140 = FragmentManagerCompat.getColumnIndexOrThrow(int_name_, "foodList");
                    result_136 = new ArrayList<MealFavorite>(int_name_.getCount());
                    while (int_name_.moveToNext()) {
                        final String _tmpName_141;
                        if (int_name_.isNull(int_name_137)) {
                            _tmpName_141 = null;
                        } else {
                            _tmpName_141 = int_name_.getString(int_name_137);
                        }

                        final String _tmpDescriptions_142;
                        if (int_name_.isNull(int_descriptions_138)) {
                            _tmpDescriptions_142 = null;
                        } else {
                            _tmpDescriptions_142 = int_name_.getString(int_descriptions_138);
                        }

                        // energy is read as a primitive float. All four values are gathered first
                        // because the MealFavorite constructor takes them at once.
                        final float _tmpEnergy_143;
                        _tmpEnergy_143 = int_name_.getFloat(int_energy_139);
                        final List<Food> _tmpFoodList_144;
                        final String _tmp_145;
                        if (int_name_.isNull(int_foodList_140)) {
                            _tmp_145 = null;
                        } else {
                            _tmp_145 = int_name_.getString(int_foodList_140);
                        }

                        // The foodList text, or null, goes through ListJsonUtils.toFoodList, the
                        // same converter type 0 uses for Meal rows.
                        _tmpFoodList_144 = ListJsonUtils.toFoodList(_tmp_145);
                        // Each row adds one MealFavorite in cursor order, and rows with the same
                        // name are all kept.
                        result_136.add(new MealFavorite(_tmpName_141, _tmpDescriptions_142, _tmpEnergy_143, _tmpFoodList_144));
                    }

                    return result_136;
                } finally {
                    int_name_.close();
                }

            }
        }
    }

    /**
     * Releases the query when the garbage collector finalizes this task. Every case label falls
     * through to the same release call, so the type makes no difference here. Until then call()
     * can run the query again as often as it is invoked.
     */
    @Override
    public final void finalize() {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                this.query.release();
        }
    }
}
