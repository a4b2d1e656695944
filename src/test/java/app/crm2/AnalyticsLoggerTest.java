package app.crm2;

import static org.junit.Assert.assertTrue;

import com.caltanor.core.activities.EditProfileActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppTestRunner;
import testsupport.SignedIn;

/** E4: opening the club sign-up screen reports its content view and screen view to Firebase analytics. */
@RunWith(AppTestRunner.class)
public class AnalyticsLoggerTest {

    @Test
    public void profileScreenEventsReachTheSdks() throws Exception {
        SignedIn.customer1();
        FirebaseAnalytics.loggedEvents.clear();
        AppEventsLogger.loggedEvents.clear();

        Robolectric.buildActivity(EditProfileActivity.class).setup();

        // No Facebook app id is configured (facebook_app_id is empty), so nothing goes to Facebook.
        assertTrue(AppEventsLogger.loggedEvents.isEmpty());
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), FirebaseAnalytics.loggedEvents.contains("select_content"));
        assertTrue(FirebaseAnalytics.loggedEvents.toString(), FirebaseAnalytics.loggedEvents.contains("screen_view"));
    }
}
