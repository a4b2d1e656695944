/*
 * Drives the voice search button on the product search screen. At the start of speech it marks the
 * activity as listening and switches the button to a recording label and icon, and at the end it
 * restores the mic label and icon. On results it writes the first recognised phrase into the
 * search field. The other callbacks are empty.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.Button;
import android.widget.EditText;

import app.ui.binding.ProductsSearchBinding;

import com.caltanor.core.activities.ProductsSearchActivity;

import java.util.ArrayList;

import caltanor.fgl.com.maerainha.R;

public final class VoiceSearchListener implements RecognitionListener {
    public final ProductsSearchActivity activity;

    public VoiceSearchListener(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeginningOfSpeech() {
        ProductsSearchActivity activity = this.activity;

        // isListening is set before the binding is checked, so it changes even when a missing
        // binding then throws.
        activity.isListening = true;
        ProductsSearchBinding binding9 = activity.binding;
        if (binding9 != null) {
            Button OCHManager = (Button) binding9.voiceSearchButton;

            OCHManager.setText("Escutando...");

            // The drawable is drawn at its intrinsic size on the left of the label, and the nulls
            // clear any top, right or bottom drawables.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_recordaudio);
            binding9 = activity.binding;
            if (binding9 != null) {
                Button button = (Button) binding9.voiceSearchButton;

                button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onBufferReceived(byte[] bArr) {
    }

    @Override
    public void onEndOfSpeech() {
        ProductsSearchActivity activity = this.activity;

        // Mirrors onBeginningOfSpeech: the flag is cleared, and the label and mic icon are
        // restored.
        activity.isListening = false;
        ProductsSearchBinding binding = activity.binding;
        if (binding != null) {
            Button OCHManager = (Button) binding.voiceSearchButton;

            OCHManager.setText("Busca por voz");

            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_mic);
            binding = activity.binding;
            if (binding != null) {
                Button button = (Button) binding.voiceSearchButton;

                button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public void onPartialResults(Bundle bundle) {
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public void onResults(Bundle results) {
        // results_recognition is the key that SpeechRecognizer.RESULTS_RECOGNITION names for the
        // list of recognised phrases. A null bundle or a missing list leaves the field untouched.
        ArrayList<String> matches = results != null ? results.getStringArrayList("results_recognition") : null;

        if (matches != null) {
            ProductsSearchBinding binder = this.activity.binding;
            if (binder == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            EditText et1 = (EditText) binder.searchInput;
            // Matches come in decreasing confidence, so index 0 is the most likely phrase. Only
            // the text is set here; no search is started from this method.
            et1.setText(matches.get(0));
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }
}
