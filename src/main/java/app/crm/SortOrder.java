package app.crm;

/**
 * The sort options, each with its display label: two alphabetical and two by price.
 */
public enum SortOrder {
    ALPHABETICALLY_ASC("A-Z"),
    ALPHABETICALLY_DESC("Z-A"),
    PRICE_ASC("Menor Preço"),
    PRICE_DESC("Maior Preço");

    public final String label;

    SortOrder(String label) {
        this.label = label;
    }
}
