package app.listeners2;

import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.CartActivityV2;

import app.ui.ViewBindings;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of saving the V2 cart as a list (null on success, else the error text), shown as a long
 * toast that replaces the one on screen.
 */
public final class SaveListV2ResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final CartActivityV2 activity;

    public SaveListV2ResultHandler(CartActivityV2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String error) {
        String message = error == null ? this.activity.getString(R.string.saved_list)
                : "Ocorreram erros ao salvar sua lista (" + error + ")";
        Log.d("A", message);
        Toast previous = ViewBindings.currentToast;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
        return Unit.INSTANCE;
    }
}
