package app.params;

import java.util.ArrayList;
import java.util.List;

/** Builder of a product details query (kind 8): the products, all of one type. */
public final class PlanLoadCallback {
    public final int kind;
    public final boolean flag;
    public List productList = new ArrayList();

    public PlanLoadCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void setProductList(List productList) {
        this.productList = new ArrayList(productList);
    }
}
