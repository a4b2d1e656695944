package yf;

/*
 * Stand-in: the shrinker's name of the sectioned RecyclerView adapter library's SectionParameters
 * (not served here): the layouts of a section's items (a) and header (b, 0 for no header).
 */
public final class c_2 {
    public final int itemResourceId;
    public final int headerResourceId;

    public c_2(a builder) {
        this.itemResourceId = builder.a;
        this.headerResourceId = builder.b;
    }

    /** SectionParameters.Builder: a = item layout, b = header layout. */
    public static final class a {
        public int a;
        public int b;
    }
}
