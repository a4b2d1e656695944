package yf;

/*
 * Stand-in: the shrinker's name of the sectioned RecyclerView adapter library's SectionAdapter, the
 * per-section handle the adapter keeps for each section (map f of yf.d). Nothing here calls it.
 */
public final class b {
}
