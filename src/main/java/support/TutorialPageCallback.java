package support;

import androidx.viewpager2.widget.ViewPager2;

import com.caltanor.core.TutorialAppActivity;

/**
 * Follows the tutorial's pages and sets its buttons for the page shown: "skip" always ends the
 * tutorial; "next" moves to the following page, and on the last page ends the tutorial. Ending it
 * stores SHOW_TUTORIAL, so it does not open again.
 */
public final class TutorialPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TutorialAppActivity activity;

    public TutorialPageCallback(TutorialAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        boolean lastPage = position >= activity.tutorials.size() - 1;
        activity.binding.skipButton.setOnClickListener(view -> finishTutorial());
        activity.binding.okButton.setText(lastPage ? "Come\u00e7ar" : "Pr\u00f3ximo");
        activity.binding.okButton.setOnClickListener(view -> {
            if (lastPage) {
                finishTutorial();
            } else {
                activity.binding.viewPager.setCurrentItem(position + 1);
            }
        });
    }

    private void finishTutorial() {
        if (activity.database != null) {
            activity.database.putBoolean("SHOW_TUTORIAL", Boolean.TRUE);
        }
        activity.finish();
    }
}
