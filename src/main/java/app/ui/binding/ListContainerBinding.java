/*
 * Holds a list with a view above and below it; the RelativeLayout root is accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class ListContainerBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View footerView;

  /**
   * Parameters come footer first, the reverse of the other constructor, and both header and footer
   * are plain TextViews here.
   */
  public ListContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView headerView) {
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.headerView = headerView;
  }

  /**
   * Here the header is a FrameLayout and the footer a TabLayout, so casts must follow the
   * constructor that was used.
   */
  public ListContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout headerView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout footerView) {
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }
}
