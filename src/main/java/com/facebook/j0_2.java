package com.facebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import caltanor.fgl.com.maerainha.R;

/**
 * One binding class shared by several small row layouts (the shrinker merged them and parked the
 * class here): b is the row's root, c and d_3 its two inner views, and kind tells which layout it
 * holds. In a catalog mix row (kind 0, made by c(inflater, parent)), c is the page indicator and
 * d_3 the list of the mix's products.
 */
public final class j0_2 implements ViewBinding {
    public final View b;
    public final View c;
    public final View d_3;
    public final int kind;

    public j0_2(View b, View c, View d_3, int kind) {
        this.b = b;
        this.c = c;
        this.d_3 = d_3;
        this.kind = kind;
    }

    /** The row's root. */
    public final View b() {
        return b;
    }

    @Override
    public View getRoot() {
        return b;
    }

    /** Inflates a catalog mix row (mix_recycler_item) for the given list. */
    public static j0_2 c(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.mix_recycler_item, parent, false);
        RecyclerView products = view.findViewById(R.id.productRecyclerView);
        return new j0_2((LinearLayout) view, view.findViewById(R.id.productIndicator), products, 0);
    }
}
