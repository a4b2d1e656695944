/*
 * Groups the club login screen's views for the activity that drives it. The constructor stores
 * eleven views and sets loginInput to the same EditText as cpfEditText, so code reading either one
 * sees the CPF field's text. getRoot hands back the ConstraintLayout passed first.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the club login screen's views (login_crm_activity). loginInput is the CPF field, the login
 * the password dialogs read.
 */
public final class LoginCrmBinding {
    public final ConstraintLayout root;
    public final Button btnAccess;
    public final TextView btnRetryEnter;
    public final EditText cpfEditText;
    /**
     * Not a constructor parameter: it is filled from cpfEditText and has no view of its own.
     */
    public final EditText loginInput;
    public final ProgressBar loadingTabBar;
    public final EditText passwordEditText;
    public final EditText phoneEditText;
    public final Button registerButton;
    public final CheckBox termsCheckBox;
    public final ConstraintLayout termsContainer;
    public final TextView termsTextView;

    /**
     * Arguments bind by position; cpfEditText, passwordEditText and phoneEditText are all
     * EditText, so passing them in another order still compiles and only mixes up the fields at
     * run time.
     */
    public LoginCrmBinding(ConstraintLayout root, Button btnAccess, TextView btnRetryEnter, EditText cpfEditText, ProgressBar loadingTabBar,
            EditText passwordEditText, EditText phoneEditText, Button registerButton, CheckBox termsCheckBox, ConstraintLayout termsContainer,
            TextView termsTextView) {
        this.root = root;
        this.btnAccess = btnAccess;
        this.btnRetryEnter = btnRetryEnter;
        this.cpfEditText = cpfEditText;
        // The alias is set from the cpfEditText argument, so it points at the CPF box however this
        // constructor is called.
        this.loginInput = cpfEditText;
        this.loadingTabBar = loadingTabBar;
        this.passwordEditText = passwordEditText;
        this.phoneEditText = phoneEditText;
        this.registerButton = registerButton;
        this.termsCheckBox = termsCheckBox;
        this.termsContainer = termsContainer;
        this.termsTextView = termsTextView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
