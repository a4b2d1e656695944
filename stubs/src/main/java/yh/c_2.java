package yh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in: the shrinker's name of the ordered map the sectioned RecyclerView adapter library keeps
 * its sections in: a = tag -> section, b = the tags in order.
 */
public final class c_2<V> {
    public final Map<String, V> a = new HashMap<>();
    public final ArrayList<String> b = new ArrayList<>();

    public int size() {
        return b.size();
    }
}
