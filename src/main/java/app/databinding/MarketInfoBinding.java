/*
 * Inflates the market info layout and looks up its fourteen child views by id, failing at once
 * with the missing id's resource name if any is absent. The found views are cast to their types
 * and exposed as fields, and getRoot gives the LinearLayout for the activity to show. inflate is
 * the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.ViewBindings;
import caltanor.fgl.com.maerainha.R;

/**
 * Views of R.layout.activity_market_info (MarketInfoActivity).
 */
public final class MarketInfoBinding {
  /**
   * Private, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hasDrivethruTextView;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final TextView marketDescriptionTextView;

  @NonNull
  public final TextView marketEmailTextView;

  @NonNull
  public final TextView marketNameTextView;

  @NonNull
  public final TextView marketPhoneNumberTextView;

  @NonNull
  public final TextView marketSecondPhoneNumberTextView;

  @NonNull
  public final TextView operatingDaysText;

  @NonNull
  public final RecyclerView paymentTypesRecyclerView;

  @NonNull
  public final RatingBar punctualityRatingBar;

  @NonNull
  public final RatingBar qualityRatingBar;

  @NonNull
  public final ListView relevantReviewsListView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RatingBar varietyRatingBar;

  private MarketInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView hasDrivethruTextView,
      @NonNull ViewPager2 imagesViewPager, @NonNull TextView marketDescriptionTextView,
      @NonNull TextView marketEmailTextView, @NonNull TextView marketNameTextView,
      @NonNull TextView marketPhoneNumberTextView,
      @NonNull TextView marketSecondPhoneNumberTextView, @NonNull TextView operatingDaysText,
      @NonNull RecyclerView paymentTypesRecyclerView, @NonNull RatingBar punctualityRatingBar,
      @NonNull RatingBar qualityRatingBar, @NonNull ListView relevantReviewsListView,
      @NonNull TabLayout tabLayout, @NonNull RatingBar varietyRatingBar) {
    this.rootView = rootView;
    this.hasDrivethruTextView = hasDrivethruTextView;
    this.imagesViewPager = imagesViewPager;
    this.marketDescriptionTextView = marketDescriptionTextView;
    this.marketEmailTextView = marketEmailTextView;
    this.marketNameTextView = marketNameTextView;
    this.marketPhoneNumberTextView = marketPhoneNumberTextView;
    this.marketSecondPhoneNumberTextView = marketSecondPhoneNumberTextView;
    this.operatingDaysText = operatingDaysText;
    this.paymentTypesRecyclerView = paymentTypesRecyclerView;
    this.punctualityRatingBar = punctualityRatingBar;
    this.qualityRatingBar = qualityRatingBar;
    this.relevantReviewsListView = relevantReviewsListView;
    this.tabLayout = tabLayout;
    this.varietyRatingBar = varietyRatingBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's top view must be a LinearLayout, or the cast when building the binding throws
    // ClassCastException.
    View root = inflater.inflate(R.layout.activity_market_info, null, false);
    // The position of each id here is also its index in views and its position in the constructor
    // call. For example, index 8 is paymentTypesRecyclerView and is cast to RecyclerView. Adding
    // or moving a view means changing both lists at the same index.
    int[] ids = {R.id.hasDrivethruTextView, R.id.imagesViewPager, R.id.marketDescriptionTextView,
        R.id.marketEmailTextView, R.id.marketNameTextView, R.id.marketPhoneNumberTextView,
        R.id.marketSecondPhoneNumberTextView, R.id.operatingDaysText, R.id.paymentTypesRecyclerView,
        R.id.punctualityRatingBar, R.id.qualityRatingBar, R.id.relevantReviewsListView,
        R.id.tabLayout, R.id.varietyRatingBar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The search starts at root, so only views inside this layout count.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // missing view, such as one ending in ":id/tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast follows the order of ids. A view of another type at that id throws
    // ClassCastException here, not NullPointerException.
    return new MarketInfoBinding((LinearLayout) root, (TextView) views[0], (ViewPager2) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
        (TextView) views[6], (TextView) views[7], (RecyclerView) views[8], (RatingBar) views[9],
        (RatingBar) views[10], (ListView) views[11], (TabLayout) views[12], (RatingBar) views[13]);
  }
}
