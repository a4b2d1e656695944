package app.clicks;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/*
 * Stand-in: the shrinker's name of an internal of FirebaseUI auth (SubmitConfirmationCodeFragment: the code entry with its resend countdown), which no registry here
 * serves, as the merged click and observer classes of app.clicks call it. The app never creates those
 * kinds (they are the library's own callbacks); it only lets those classes compile, and its
 * methods are not run.
 */
public class ResendCodeFragment extends Fragment {
    public static final int defaultFlags = 0;
    public PhoneAuthViewModel verifier;
    public String phoneNumber;
    public View resendButton;
    public TextView countdownText;
    public long countdownMillis;
    public Handler handler;
    public Runnable countdownRunnable;
}
