/*
 * Fixes the type argument List<Serving> in a k7.TypeToken subclass. ListJsonUtils uses it when
 * reading serving lists.
 */
package com.talnotec.homeworkouts.model;

import com.talnotec.homeworkouts.platform.model.Serving;

import java.util.List;

class ServingListTypeToken extends k7.TypeToken<List<Serving>> {
    public ServingListTypeToken() {}
}
