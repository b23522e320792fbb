package app.builders;

/** Builder of a one-value billing request: kind 6 the purchase token to acknowledge, kind 7 the product type of a purchase query. */
public final class ParamsBuilder {
    public final int kind;
    public String value;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }
}
