/*
 * Builds the code field, the confirm button and the 60-second resend countdown as plain views in
 * code, where FirebaseUI's own fragment inflates them from its layout resource; Confirmar passes
 * the activity a credential made from the stored verification id and the typed code.
 */
package app.clicks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.firebase.ui.auth.ui.phone.PhoneActivity;
import com.google.firebase.auth.PhoneAuthProvider;

import caltanor.fgl.com.maerainha.R;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (SubmitConfirmationCodeFragment:
 * the code entry with its resend countdown), which no registry here serves, shown by the phone
 * sign-in stand-in (PhoneActivity). The resend button runs the app's MainClickListener kind 0,
 * which restarts the 60 s countdown that countdownRunnable counts down.
 */
public class ResendCodeFragment extends Fragment {
    public static final int defaultFlags = 0;
    public PhoneAuthViewModel verifier;
    public String phoneNumber;
    public View resendButton;
    public TextView countdownText;
    public long countdownMillis;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable countdownRunnable = this::countDown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhoneActivity activity = (PhoneActivity) requireActivity();
        verifier = activity.viewModel;
        phoneNumber = activity.phoneNumber;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("Digite o código enviado para " + phoneNumber);
        EditText codeField = new EditText(activity);
        codeField.setHint("Código");
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(activity);
        confirm.setText("Confirmar");
        confirm.setOnClickListener(v -> activity.signIn(PhoneAuthProvider.getCredential(verifier.verificationId, codeField.getText().toString().trim())));
        Button resend = new Button(activity);
        resend.setText("Reenviar código");
        resend.setOnClickListener(new MainClickListener(this, 0));
        resend.setVisibility(View.GONE);
        resendButton = resend;
        countdownText = new TextView(activity);
        countdownText.setText(String.format(getString(R.string.fui_resend_code_in), 60L));
        countdownMillis = 60000;
        handler.postDelayed(countdownRunnable, 500);
        layout.addView(title);
        layout.addView(codeField);
        layout.addView(confirm);
        layout.addView(countdownText);
        layout.addView(resend);
        return layout;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(countdownRunnable);
        super.onDestroyView();
    }

    private void countDown() {
        countdownMillis -= 500;
        if (countdownMillis <= 0) {
            countdownText.setVisibility(View.GONE);
            resendButton.setVisibility(View.VISIBLE);
            return;
        }
        countdownText.setText(String.format(getString(R.string.fui_resend_code_in), (countdownMillis + 999) / 1000));
        handler.postDelayed(countdownRunnable, 500);
    }
}
