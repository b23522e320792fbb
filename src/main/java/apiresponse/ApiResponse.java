package apiresponse;

import java.util.List;

/**
 * One page of results of a food-search call.
 */
public class ApiResponse<T> {
    public final List<T> items;

    public ApiResponse(List<T> items) {
        this.items = items;
    }
}
