package app.flow;

/** Builder of one purchase-flow product (ProductParams): the product's details and its offer token. */
public final class FoodListBinding {
    public Object product;
    public Object offerToken;
}
