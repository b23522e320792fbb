/*
 * Checks that an id and a type were set, then fixes them into a Product with final fields; the
 * nested Product constructor is package-private, so build is how other packages get one.
 */
package app.products;

/** Builder of one product of a details query: its id and type. */
public final class ProductBuilder {
    public String productId;
    public String productType;

    public Product build() {
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new Product(productId, productType);
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }
    }
}
