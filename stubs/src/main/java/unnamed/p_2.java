package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the antifraud SDK's collector holder: whether it runs (a), the context it collects
 * from (b) and its collectors (d).
 */
public final class p_2 {
    public boolean a;
    public Context b;
    public ArrayList d = new ArrayList();
}
