/*
 * Exercises the club login screen against the stub server, one club company at a time: the fields
 * and terms each company gets, CPF login, the not-found notice, password entry and creation,
 * sign-up through the club's form, and the switch to sign-up for an unknown CPF. Most tests go
 * through open, which signs customer 1 in, selects the company with its password flag off and
 * builds the activity, in that order. The two password tests do the same steps by hand with the
 * flag on. Outcomes are read from started intents, dialogs, toasts and the app database's keys.
 */
package com.caltanor.core.activities.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.caltanor.core.CoreApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import caltanor.fgl.com.maerainha.R;
import testsupport.AppTestRunner;
import testsupport.Club;
import testsupport.Screens;
import testsupport.SignedIn;

@RunWith(AppTestRunner.class)
public class LoginCRMActivityTest {

    /**
     * The chosen club company is shared state that outlives a test, so it is set back after every
     * test and the next test does not start with another test's company.
     */
    @After
    public void tearDown() throws Exception {
        Club.company("propz", false);
    }

    /**
     * The activity is built only after the sign-in and the company are in place, so the screen it
     * lays out during setup reflects that company.
     */
    private static LoginCRMActivity open(String company) throws Exception {
        SignedIn.customer1();
        Club.company(company, false);
        return Robolectric.buildActivity(LoginCRMActivity.class).setup().get();
    }

    /** A1: the club screen shows each company's fields; Propz's terms carry three links that open their texts; the CPF is masked and checked. */
    @Test
    public void layoutFollowsTheClubCompany() throws Exception {
        LoginCRMActivity propz = open("propz");
        assertEquals(View.VISIBLE, propz.findViewById(R.id.termsContainer).getVisibility());
        CharSequence terms = ((TextView) propz.findViewById(R.id.termsTextView)).getText();
        // Collects every clickable span across the whole terms text; exactly three must be
        // present.
        ClickableSpan[] links = ((Spanned) terms).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        for (ClickableSpan link : links) {
            // Resetting before each click makes getLatestDialog refer only to the dialog this link
            // opened, not to one left by the previous link.
            ShadowDialog.reset();
            link.onClick(propz.findViewById(R.id.termsTextView));
            // Gives the link 100 ms to show its dialog before the check.
            Screens.settle(100);
            assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
        EditText cpf = propz.findViewById(R.id.cpfEditText);
        cpf.setText("52998224726");
        // The CPF check runs when focus leaves the field, so the listener is called directly with
        // hasFocus false; this first value must be flagged invalid.
        cpf.getOnFocusChangeListener().onFocusChange(cpf, false);
        assertEquals("CPF inválido", String.valueOf(cpf.getError()));
        cpf.setText("52998224725");
        // Typing the plain eleven digits is enough for the mask to insert the dots and the dash,
        // as the expected text shows.
        assertEquals("529.982.247-25", cpf.getText().toString());

        // Each company gets a fresh activity through open(), so every screen is built for its own
        // company.
        LoginCRMActivity zoombox = open("zoombox");
        assertEquals(View.VISIBLE, zoombox.findViewById(R.id.passwordEditText).getVisibility());
        assertEquals(View.VISIBLE, zoombox.findViewById(R.id.register_button).getVisibility());

        LoginCRMActivity extrabom = open("extrabom");
        assertEquals(View.GONE, extrabom.findViewById(R.id.passwordEditText).getVisibility());
        assertEquals(View.GONE, extrabom.findViewById(R.id.termsContainer).getVisibility());
    }

    /** A2: a member's CPF logs in to the club (each company's branch) and opens the club offers. */
    @Test
    public void memberCpfLogsInWithEachCompany() throws Exception {
        // Five companies are tried in one test, so the logged-in flag is cleared at the start of
        // each round; otherwise the previous round's true value would satisfy the assertion on the
        // flag.
        for (String company : new String[] {"propz", "mercafacil", "izio", "zoombox", "extrabom"}) {
            CoreApplication.getDatabase().putBoolean("IS_CRM_LOGGED", false);
            LoginCRMActivity login = open(company);
            ((CheckBox) login.findViewById(R.id.termsCheckBox)).setChecked(true);
            ((EditText) login.findViewById(R.id.cpfEditText)).setText("52998224725");
            ((EditText) login.findViewById(R.id.passwordEditText)).setText("123456");
            // Terms, CPF and password are filled for every company, even where the layout hides a
            // field; a successful login finishes the activity.
            login.findViewById(R.id.btnAccess).performClick();
            // Waits up to 5000 ms for the login to finish the screen.
            Screens.settleUntil(login::isFinishing, 5000);

            Intent next = shadowOf(login).getNextStartedActivity();
            // The company name is the assertion message, so a failure names the round that broke.
            assertEquals(company, ClubOffersActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("52998224725", next.getStringExtra("USER_CPF"));
            assertTrue(company, CoreApplication.getDatabase().getBoolean("IS_CRM_LOGGED"));
            // The stored user id holds the plain digits, even though the field shows the masked
            // form.
            assertEquals("52998224725", CoreApplication.getDatabase().getString("CRM_USER_ID"));
        }
    }
    /** A2: Extrabom checks the typed CPF with the club: an unknown one gets the "not found" notice, then a member's signs in. */
    @Test
    public void extrabomRefusesAnUnknownCpf() throws Exception {
        // Starts logged out so the final check on the flag means the unknown CPF really did not
        // log in.
        CoreApplication.getDatabase().putBoolean("IS_CRM_LOGGED", false);
        LoginCRMActivity login = open("extrabom");
        String notFound = login.getString(R.string.not_found_register);
        // Clears older dialogs so the wait below can only be met by the dialog from this attempt.
        ShadowDialog.reset();
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("11144477735");
        login.findViewById(R.id.btnAccess).performClick();
        Screens.settleUntil(() -> Screens.dialogText().contains(notFound), 5000);
        assertTrue(Screens.dialogText(), Screens.dialogText().contains(notFound));
        // After the not-found notice the screen must still be open and the flag still false.
        assertFalse(login.isFinishing() || CoreApplication.getDatabase().getBoolean("IS_CRM_LOGGED"));

        // The notice is dismissed before the second attempt with a member's CPF.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("52998224725");
        login.findViewById(R.id.btnAccess).performClick();
        Screens.settleUntil(login::isFinishing, 5000);
        assertEquals("52998224725", CoreApplication.getDatabase().getString("CRM_USER_ID"));
    }

    /** A3: with the club's password on, a member enters it in the password dialog and gets the club's auto-login token. */
    @Test
    public void izioMemberEntersThePassword() throws Exception {
        // Set up by hand instead of through open() because the company's password flag has to be
        // true here.
        SignedIn.customer1();
        Club.company("izio", true);
        LoginCRMActivity login = Robolectric.buildActivity(LoginCRMActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("52998224725");
        login.findViewById(R.id.btnAccess).performClick();
        // Waits until the latest dialog is a platform AlertDialog, which is the password dialog
        // this flow opens.
        Screens.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, 5000);

        android.app.AlertDialog password = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The password field is taken as the first EditText in the dialog's view tree.
        EditText field = Screens.first(password.getWindow().getDecorView(), EditText.class);
        field.setText("123456");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settleUntil(login::isFinishing, 5000);

        // The auto-login token must come from the local stub, recognised by its prefix.
        assertTrue(CoreApplication.getDatabase().getString("IZIO_AUTOLOGIN_TOKEN").startsWith("local-izio-"));
        assertEquals(ClubOffersActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A4: Zoombox sign-up: the club's form opens from "register", is filled and sent; the new member can then log in. */
    @Test
    public void zoomboxSignUpIsSent() throws Exception {
        // This company shows the register button that opens the club's sign-up form.
        LoginCRMActivity login = open("zoombox");
        login.findViewById(R.id.register_button).performClick();
        // The form is opened asynchronously, so this waits for the started intent before it is
        // taken.
        Screens.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        Intent form = shadowOf(login).getNextStartedActivity();
        assertEquals(ZoomboxUserRegistrationActivity.class.getName(), form.getComponent().getClassName());

        // The form is built from the captured intent so it receives the same extras the login
        // screen sent.
        ZoomboxUserRegistrationActivity signUp = Robolectric.buildActivity(ZoomboxUserRegistrationActivity.class, form).setup().get();
        ((EditText) signUp.findViewById(R.id.nameEditText)).setText("João Lima");
        ((EditText) signUp.findViewById(R.id.emailEditText)).setText("joao@example.com");
        ((EditText) signUp.findViewById(R.id.cpfEditText)).setText("11144477735");
        ((EditText) signUp.findViewById(R.id.passwordEditText)).setText("654321");
        ((CheckBox) signUp.findViewById(R.id.termsCheckbox)).setChecked(true);
        // After the terms box is checked an alert is showing, and its positive button is pressed
        // before registration is sent.
        Screens.latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        signUp.findViewById(R.id.registerButton).performClick();
        String member1 = "{\"login\":\"11144477735\",\"senha\":\"654321\",\"brand_id\":1}";
        // Sign-up is asynchronous, so this polls the stub's login endpoint with the new
        // credentials until the answer holds full_name; an exception while polling counts as not
        // yet.
        Screens.settleUntil(() -> {
            try {
                return SignedIn.call("POST", "/zoombox/login", member1).contains("full_name");
            } catch (Exception e) {
                return false;
            }
        }, 5000);

        // One more call reads the member so the check can see that the typed name reached the
        // club.
        String member = SignedIn.call("POST", "/zoombox/login", member1);
        assertTrue(member, member.contains("João Lima"));
    }

    /** A3: a member without a club password creates one: unequal entries are refused, equal ones set it and log in. */
    @Test
    public void izioMemberCreatesThePassword() throws Exception {
        SignedIn.customer1();
        Club.company("izio", true);
        // Registers this CPF with the club stub without a password, so pressing access leads to
        // password creation instead of password entry.
        Club.izio("InserirPessoa/token", "{\"cod_cpf\":\"39053344705\",\"nom_pessoa\":\"Ana Ribeiro\",\"des_email\":\"ana@example.com\",\"dat_aniversario\":\"02/02/1985\"}");
        LoginCRMActivity login = Robolectric.buildActivity(LoginCRMActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("39053344705");

        // The first attempt has unequal entries and must be refused with a toast; the second has
        // equal entries, which set the password and log in.
        createPassword(login, "123456", "654321");
        assertEquals("As senhas não conferem.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        createPassword(login, "123456", "123456");
        Screens.settleUntil(login::isFinishing, 5000);

        assertTrue(CoreApplication.getDatabase().getString("IZIO_AUTOLOGIN_TOKEN").startsWith("local-izio-"));
        assertEquals("39053344705", CoreApplication.getDatabase().getString("CRM_USER_ID"));
    }

    /** A2, A4: a CPF the club does not know switches the screen to sign-up; with a phone, it goes on to the profile form. */
    @Test
    public void unknownCpfLeadsToSignUp() throws Exception {
        // The unknown CPF is typed into a company whose unknown members are sent to sign-up.
        LoginCRMActivity login = open("mercafacil");
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("11144477735");
        login.findViewById(R.id.btnAccess).performClick();
        // The switch to sign-up is detected by the retry button appearing; after it, the access
        // button reads Cadastrar and the phone field is shown.
        Screens.settleUntil(() -> login.findViewById(R.id.btnRetryEnter).getVisibility() == View.VISIBLE, 5000);
        assertEquals("Cadastrar", ((TextView) login.findViewById(R.id.btnAccess)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phoneEditText).getVisibility());

        ((EditText) login.findViewById(R.id.phoneEditText)).setText("11912345678");
        login.findViewById(R.id.btnAccess).performClick();
        // With a phone filled in, the profile form's intent is read right after the click with no
        // wait, and it carries the unknown CPF.
        Intent form = shadowOf(login).getNextStartedActivity();
        assertEquals(com.caltanor.core.activities.EditProfileActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("11144477735", form.getStringExtra("USER_CPF"));
    }

    /**
     * Each call clears old dialogs, presses access to open the password dialog, fills both fields
     * through Screens.password and allows 200 ms for the outcome.
     */
    private static void createPassword(LoginCRMActivity login, String password, String confirmation) {
        ShadowDialog.reset();
        login.findViewById(R.id.btnAccess).performClick();
        Screens.password(password, confirmation);
        Screens.settle(200);
    }
}
