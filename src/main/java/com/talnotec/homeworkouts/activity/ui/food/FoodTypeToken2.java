package com.talnotec.homeworkouts.activity.ui.food;

import com.talnotec.homeworkouts.platform.model.Food;

/**
 * An empty subclass, so the type argument Food is recorded in its generic superclass.
 */
class FoodTypeToken2 extends k7.a_2<Food> {
    public FoodTypeToken2() {}
}
