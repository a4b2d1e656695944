/*
 * Starts SplashActivity and checks that it starts AddressActivity and finishes itself. It then
 * builds AddressActivity from that intent and, after settling, checks four things: the CEP field
 * is visible, the loading bar is gone, the field sits below the toolbar, and its bottom is at most
 * 1920. It also prints the screen's texts and a screenshot path to standard output. The first
 * assertion checks that the stored CONFIG value contains "/api".
 */
package com.caltanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;

/** S1 and S2, and the README's start command: the app starts and shows the address screen, its CEP
 * field below the toolbar once the brand has loaded. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsAndShowsTheAddressScreen() throws Exception {
        assertTrue(CoreApplication.getDatabase().getString("CONFIG").contains("/api"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen through the application, so its intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, next).setup().get();
        // Lets pending work run so the brand can load before the screen is checked.
        Screens.settle(1500);
        List<String> texts = Screens.texts(address.getWindow().getDecorView());
        System.out.println("Screen " + address.getClass().getSimpleName() + " shows: " + texts);
        // The screenshot is written to target/screens/start.png, and only its path is printed; no
        // assertion reads it.
        System.out.println("Screenshot: " + Screens.capture(address, "target/screens/start.png").getAbsolutePath());
        assertEquals(View.VISIBLE, address.findViewById(R.id.editTextCEP).getVisibility());
        assertEquals(View.GONE, address.findViewById(R.id.loadingTabBar).getVisibility());
        View cep = address.findViewById(R.id.editTextCEP);
        View toolbar = address.findViewById(R.id.toolbar);
        // getLocationInWindow fills these arrays with x and y; index 1 is the y used below.
        int[] field = new int[2];
        int[] bar = new int[2];
        cep.getLocationInWindow(field);
        toolbar.getLocationInWindow(bar);
        // For example, a toolbar at y 0 with height 56 requires the field's top to be at 56 or
        // more, and its top plus its height to be at most 1920.
        assertTrue(field[1] >= bar[1] + toolbar.getHeight() && field[1] + cep.getHeight() <= 1920);
    }
}
