/*
 * Tests the profile screen against the test server for a signed-in customer: field checks, saving
 * through the customer endpoints, reading saved data back, logging out, and the club member paths.
 * Each test types into the form by view id and presses save. It then either checks the field
 * errors while the screen stays open, or waits for the screen to finish and reads the customer
 * back from the server. The teardown PUTs the customer's seed data back after every test. The club
 * tests switch the club company and switch it back in finally, so a failing test still leaves the
 * next one the usual customer and club.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.caltanor.core.CoreApplication;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Screens;
import testsupport.SignedIn;

@RunWith(AppTestRunner.class)
public class EditProfileActivityTest {

    @After
    public void restoreName() throws Exception {
        SignedIn.call("PUT", "/mapp/v3/customers", "{\"customer\":{\"name\":\"Maria Souza\",\"document\":\"52998224725\",\"gender\":\"female\","
                + "\"address\":{\"street\":\"Praça da Sé\",\"number\":\"100\",\"complement\":\"apto 12\",\"neighborhood\":\"Sé\",\"city\":\"São Paulo\",\"state\":\"SP\",\"zip\":\"01001-000\"}}}");
    }

    private static void type(EditProfileActivity profile, int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    /** A5: the profile opens without an error (its club member saved again), refuses a one-word name, and a full form is saved to the customer (PUT v3 /customers). */
    @Test
    public void profileIsValidatedAndSaved() throws Exception {
        SignedIn.customer1();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Screens.settle(500);
        // The saving-error toast must not appear while the screen loads.
        assertNotEquals("Ocorreram erros ao salvar suas informações, por favor tente novamente", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.userNameEditText, "Maria");
        type(profile, R.id.cpfEditText, "52998224725");
        type(profile, R.id.phoneEditText, "11987654321");
        type(profile, R.id.emailEditText, "maria.souza@example.com");
        // The birth date is typed as digits only, day then month then year, and the form must
        // accept it in that shape.
        type(profile, R.id.birthDateEditText, "15041990");
        profile.findViewById(R.id.saveButton).performClick();
        Screens.settle(300);
        assertFalse(profile.isFinishing());
        // A one-word name must keep the screen open and set this error on the name field.
        assertEquals("É necessario nome e sobrenome", ((EditText) profile.findViewById(R.id.userNameEditText)).getError().toString());

        type(profile, R.id.userNameEditText, "Maria Souza Lima");
        profile.findViewById(R.id.saveButton).performClick();
        // The screen finishing is taken as the sign that the save went through; the test waits up
        // to 5000 ms for it.
        Screens.settleUntil(profile::isFinishing, 5000);

        // The name is checked on the server through the v3 endpoint, not on the screen.
        assertTrue(SignedIn.call("GET", "/mapp/v3/customers/me", null).contains("\"Maria Souza Lima\""));
    }

    /** A5: a new address and gender saved from Meu perfil reach the server and show again when the screen is reopened; the gender list reads in Portuguese. */
    @Test
    public void addressAndGenderAreSavedAndShownAgain() throws Exception {
        SignedIn.customer1();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Screens.settle(500);
        Spinner gender = profile.findViewById(R.id.genderSpinner);
        // The gender comes from the customer's seed data, and the spinner shows Portuguese labels.
        assertEquals("Feminino", String.valueOf(gender.getSelectedItem()));
        // Position 1 must map to 'male', as the saved customer shows below.
        gender.setSelection(1);
        type(profile, R.id.phoneEditText, "11987654321");
        type(profile, R.id.birthDateEditText, "15041990");
        // Typed without a hyphen; the server keeps it that way, and the reopened screen shows
        // '01310-100'.
        type(profile, R.id.postalCodeEditText, "01310100");
        type(profile, R.id.streetEditText, "Avenida Paulista");
        type(profile, R.id.numberEditText, "1578");
        type(profile, R.id.complementEditText, "sala 4");
        type(profile, R.id.cityEditText, "São Paulo");
        type(profile, R.id.stateEditText, "SP");
        profile.findViewById(R.id.saveButton).performClick();
        Screens.settleUntil(profile::isFinishing, 5000);

        String saved = SignedIn.call("GET", "/mapp/v3/customers/me", null);
        assertTrue(saved, saved.contains("\"gender\":\"male\"") && saved.contains("\"street\":\"Avenida Paulista\"")
                && saved.contains("\"number\":\"1578\"") && saved.contains("\"complement\":\"sala 4\"") && saved.contains("\"zip\":\"01310100\""));
        // A second screen is built to check that the saved values come back when the screen opens
        // again.
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Screens.settle(500);
        assertEquals("Masculino", String.valueOf(((Spinner) again.findViewById(R.id.genderSpinner)).getSelectedItem()));
        assertEquals("Avenida Paulista", ((EditText) again.findViewById(R.id.streetEditText)).getText().toString());
        assertEquals("sala 4", ((EditText) again.findViewById(R.id.complementEditText)).getText().toString());
        assertEquals("01310-100", ((EditText) again.findViewById(R.id.postalCodeEditText)).getText().toString());
    }

    /** A5: a bad CPF, phone and birth date each show the form's message, and nothing is saved. */
    @Test
    public void badCpfPhoneAndBirthDateAreRefused() throws Exception {
        SignedIn.customer1();
        // Snapshot through the v2 endpoint, compared at the end to show that nothing was saved.
        String before = SignedIn.call("GET", "/mapp/v2/customers/me", null);
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        Screens.settle(500);
        type(profile, R.id.userNameEditText, "Maria Souza");
        type(profile, R.id.emailEditText, "maria.souza@example.com");
        type(profile, R.id.cpfEditText, "52998224700");
        // The phone has only 7 digits, and 31021990 reads as 31 February, a date that does not
        // exist.
        type(profile, R.id.phoneEditText, "1198765");
        type(profile, R.id.birthDateEditText, "31021990");
        profile.findViewById(R.id.saveButton).performClick();
        Screens.settle(500);

        assertFalse(profile.isFinishing());
        // The two-word name passes, so only the three fields below carry errors.
        assertNull(((EditText) profile.findViewById(R.id.userNameEditText)).getError());
        assertEquals("CPF inválido", String.valueOf(((EditText) profile.findViewById(R.id.cpfEditText)).getError()));
        assertEquals("Telefone inválido", String.valueOf(((EditText) profile.findViewById(R.id.phoneEditText)).getError()));
        assertEquals("Digite uma data válida", String.valueOf(((EditText) profile.findViewById(R.id.birthDateEditText)).getError()));
        assertEquals(before, SignedIn.call("GET", "/mapp/v2/customers/me", null));
    }

    /** A6: log out clears the customer and the club session, signs out and goes back to the address screen.
     * A7: signed in again with the same phone, the customer dialog opens with her data. */
    @Test
    public void logOutThenTheSamePhoneIsKnownAgain() throws Exception {
        SignedIn.customer1();
        // Sets the club session flag, so the log out has a flag to clear.
        CoreApplication.getDatabase().putBoolean("IS_CRM_LOGGED", true);
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        profile.findViewById(R.id.logoutButton).performClick();

        assertEquals(AddressActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The stored customer is replaced by an empty string rather than removed.
        assertEquals("", CoreApplication.getDatabase().getString("CURRENT_CUSTOMER"));
        assertFalse(CoreApplication.getDatabase().getBoolean("IS_CRM_LOGGED"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Signing in again with the same phone must find the existing customer and fill the
        // customer dialog with her data.
        SignedIn.fromPrivacy("11987654321");
        // getRootView gives the dialog's whole view, so every text in it can be read.
        View dialog = SignedIn.customerDialog().findViewById(R.id.nameEditText).getRootView();
        Screens.settleUntil(() -> Screens.texts(dialog).contains("Maria Souza"), 5000);
        // The document must show formatted with dots and a dash.
        assertTrue(Screens.texts(dialog).toString(), Screens.texts(dialog).containsAll(java.util.List.of("Maria Souza", "529.982.247-25", "maria.souza@example.com")));
    }
    /** A5: with an Izio club, the saved profile also updates the member in the club (AtualizarPessoa) and opens the club home. */
    @Test
    public void izioMemberProfileReachesTheClub() throws Exception {
        SignedIn.customer1();
        // Switches the club company for this test; the finally block switches it back even when an
        // assertion fails.
        testsupport.Club.company("izio", false);
        try {
            EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
            // Waits until the street field is filled, so the loaded customer does not overwrite
            // the fields typed next.
            Screens.settleUntil(() -> ((EditText) profile.findViewById(R.id.streetEditText)).length() > 0, 5000);
            type(profile, R.id.userNameEditText, "Maria Souza Lima");
            type(profile, R.id.birthDateEditText, "15041990");
            profile.findViewById(R.id.saveButton).performClick();
            Screens.settleUntil(profile::isFinishing, 5000);

            String member = testsupport.Club.izioPerson("52998224725");
            // The club member record must carry the new name, and birth month 4 from the typed
            // date 15/04/1990.
            assertTrue(member, member.contains("\"nom_pessoa\":\"Maria Souza Lima\"") && member.contains("\"mes_aniversario\":4"));
            // After the club update, the screen opens the club offers screen.
            assertEquals(com.caltanor.core.activities.crm.ClubOffersActivity.class.getName(),
                    shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        } finally {
            testsupport.Club.company("propz", false);
        }
    }
    /** A5: a new Izio member's sign-up asks for a club password of 6 digits given twice, then joins the club (InserirPessoa). */
    @Test
    public void newIzioMemberSetsASixDigitPassword() throws Exception {
        SignedIn.customer1();
        testsupport.Club.company("izio", true);
        try {
            // The CPF is passed in the intent's USER_CPF extra and also typed into the field
            // below.
            android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                    .putExtra("USER_CPF", "11144477735");
            EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
            Screens.settle(1000);
            type(profile, R.id.cpfEditText, "11144477735");
            type(profile, R.id.birthDateEditText, "15041990");
            type(profile, R.id.postalCodeEditText, "01001000");

            // Five digits must be refused with the six-digit toast before a valid password is
            // tried.
            savePassword(profile, "12345");
            assertEquals(profile.getString(R.string.password_must_have_6_digits), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // Six digits given twice must let the sign-up finish.
            savePassword(profile, "654321");
            Screens.settleUntil(profile::isFinishing, 5000);

            // Asks the club whether the person exists and now has a password.
            assertTrue(testsupport.Club.izio("VerificarPessoaExiste/token", "{\"cod_cpf\":\"11144477735\"}").contains("\"possui_senha\":true"));
        } finally {
            testsupport.Club.company("propz", false);
        }
    }

    /**
     * Presses save and answers the password dialog with the same value in both fields, so only the
     * length rule can fail.
     */
    private static void savePassword(EditProfileActivity profile, String password) {
        // Resets Robolectric's record of dialogs before the tap, so the password dialog that
        // Screens.password answers is the one this save opens.
        org.robolectric.shadows.ShadowDialog.reset();
        profile.findViewById(R.id.saveButton).performClick();
        Screens.password(password, password);
        Screens.settle(300);
    }
}
