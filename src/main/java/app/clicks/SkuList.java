/*
 * Raw ArrayList subclass that collects the four product IDs.
 */
package app.clicks;

import java.util.ArrayList;

public final class SkuList extends ArrayList {
    public SkuList() {
        super();
    }
}
