package json;

import com.google.gson.Gson;

/**
 * Writes a program list as the JSON that ExploreDetailActivity reads back from PLAN_MORE.
 */
public final class PlanSerializer {
    public String toJson(Object programs) {
        return new Gson().toJson(programs);
    }
}
