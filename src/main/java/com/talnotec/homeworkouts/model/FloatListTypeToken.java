/*
 * Fixes the type argument List<Float> in the declaration of a k7.TypeToken subclass.
 */
package com.talnotec.homeworkouts.model;

import java.util.List;

class FloatListTypeToken extends k7.TypeToken<List<Float>> {
    public FloatListTypeToken() {}
}
