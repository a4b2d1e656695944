/*
 * With SHOW_TUTORIAL set to false, setting up ProductsActivity must start TutorialAppActivity. The
 * first okButton click moves the pager to page 1. The second click finishes the tutorial and
 * stores true, after which a new ProductsActivity no longer starts it. So true means the tutorial
 * has been seen, and tearDown stores true so that later tests do not get the tutorial.
 */
package com.caltanor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltanor.core.products.activities.ProductsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;
import testsupport.Screens;

/** S3: on first run the catalog opens the tutorial; next pages on, the last page ends it for good. */
@RunWith(AppTestRunner.class)
public class TutorialAppActivityTest {

    @After
    public void tutorialSeen() {
        CoreApplication.Companion.getDatabase().putBoolean("SHOW_TUTORIAL", Boolean.TRUE);
    }

    @Test
    public void nextPagesOnAndTheLastPageEndsTheTutorial() {
        // False makes the catalog start the tutorial when it is set up next.
        CoreApplication.Companion.getDatabase().putBoolean("SHOW_TUTORIAL", Boolean.FALSE);
        Robolectric.buildActivity(ProductsActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TutorialAppActivity.class.getName(), next.getComponent().getClassName());

        TutorialAppActivity tutorial = Robolectric.buildActivity(TutorialAppActivity.class, next).setup().get();
        // Lets the pager lay out before its button is clicked.
        Screens.settle(200);
        tutorial.binding.okButton.performClick();
        Screens.settle(200);
        // One click moves from page 0 to page 1, and the activity keeps running.
        assertEquals(1, tutorial.binding.viewPager.getCurrentItem());
        assertFalse(tutorial.isFinishing());
        // At page 1 the click finishes the activity and stores the flag read on the next lines.
        tutorial.binding.okButton.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(CoreApplication.Companion.getDatabase().getBoolean("SHOW_TUTORIAL"));

        // Clears leftover intents, so the check below sees only what the second ProductsActivity
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(ProductsActivity.class).setup();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Passes if nothing was started or if something other than the tutorial was.
        assertTrue(again == null || !TutorialAppActivity.class.getName().equals(again.getComponent().getClassName()));
    }
}
