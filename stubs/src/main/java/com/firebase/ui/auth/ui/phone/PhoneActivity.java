package com.firebase.ui.auth.ui.phone;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import app.clicks.BackendResponse;
import app.clicks.PhoneAuthViewModel;
import app.clicks.ResendCodeFragment;

/*
 * Stand-in for FirebaseUI auth's phone sign-in screen, which no registry here serves (a sign-in
 * service: plain stand-in). The number typed (Brazilian, with its area code) goes to the app's
 * PhoneAuthViewModel; once the code is sent, ResendCodeFragment asks for it, and the credential
 * signs the phone's user in to FirebaseAuth. The screen then finishes with RESULT_OK; backing out
 * leaves RESULT_CANCELED.
 */
public class PhoneActivity extends AppCompatActivity {
    public PhoneAuthViewModel viewModel;
    public String phoneNumber;
    private LinearLayout form;
    private TextView errorText;
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new PhoneAuthViewModel(getApplication());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Entre com o número do seu celular");
        EditText phoneField = new EditText(this);
        phoneField.setHint("Celular com DDD");
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        Button send = new Button(this);
        send.setText("Enviar código");
        send.setOnClickListener(v -> sendCode(phoneField.getText().toString().replaceAll("\\D", "")));
        form.addView(title);
        form.addView(phoneField);
        form.addView(send);
        errorText = new TextView(this);
        errorText.setTextColor(0xFFC62828);
        View container = new LinearLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(form);
        root.addView(container);
        root.addView(errorText);
        setContentView(root);
        viewModel.result.observe(this, this::onResult);
    }

    private void sendCode(String digits) {
        if (digits.length() < 10 || digits.length() > 11) {
            errorText.setText("Número de celular inválido");
            return;
        }
        errorText.setText("");
        phoneNumber = "+55" + digits;
        viewModel.sendVerificationCode(this, phoneNumber, false);
    }

    private void onResult(Object result) {
        if (result instanceof BackendResponse) {
            BackendResponse verification = (BackendResponse) result;
            if (verification.credential != null) {
                signIn(verification.credential);
            } else if (getSupportFragmentManager().findFragmentById(containerId) == null) {
                form.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(containerId, new ResendCodeFragment()).commit();
            }
        } else if (result instanceof Exception) {
            errorText.setText(((Exception) result).getLocalizedMessage());
        }
    }

    /** Signs the phone's user in; a refused code leaves the screen open with the reason. */
    public void signIn(PhoneAuthCredential credential) {
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnSuccessListener(this, authResult -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .addOnFailureListener(this, e -> errorText.setText("Código inválido"));
    }
}
