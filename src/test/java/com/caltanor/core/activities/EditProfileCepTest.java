/*
 * Checks that a complete CEP typed into the profile screen's postal-code field fills the address
 * fields once focus moves on to the street field. The lookup starts when the CEP field loses
 * focus, so the test focuses that field, sets the text, then moves focus to the street field and
 * waits for the street text to arrive.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;

/** D5: leaving the CEP field with a full CEP fills street, neighbourhood, city and state. */
@RunWith(AppTestRunner.class)
public class EditProfileCepTest {

    @Test
    public void fullCepFillsTheAddress() {
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditText cep = profile.findViewById(R.id.postalCodeEditText);
        EditText street = profile.findViewById(R.id.streetEditText);
        // The CEP field must hold focus before its text is set, so that moving focus away later
        // counts as leaving it.
        cep.requestFocus();
        cep.setText("01001-000");
        // Moving focus away is what starts the lookup. Setting the text alone leaves the address
        // fields empty.
        street.requestFocus();
        // The address is filled some time after the focus change, so the test waits until the
        // street field is not empty, with a limit of 10000.
        Screens.settleUntil(() -> street.getText().length() > 0, 10000);

        assertEquals("Praça da Sé", street.getText().toString());
        assertEquals("São Paulo", ((EditText) profile.findViewById(R.id.cityEditText)).getText().toString());
        assertEquals("SP", ((EditText) profile.findViewById(R.id.stateEditText)).getText().toString());
    }
}
