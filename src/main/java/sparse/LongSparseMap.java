package sparse;

import androidx.collection.LongSparseArray;

/**
 * androidx LongSparseArray under the name RecipeQueryTask uses (meal lists keyed by date).
 */
public final class LongSparseMap<E> extends LongSparseArray<E> {
}
