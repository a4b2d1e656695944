/*
 * Handles a tapped entry of a list screen's popup menu by matching the item id and then opening a
 * dialog, starting the reminder screen or sending a request through ServiceLocator's api. Every
 * branch works on the screen's receivedList, so that field must be set before the menu is shown.
 * The dialogs pass what the customer types to handler objects built with the same screen. The
 * requests pass their answers to callbacks built with it, so every result comes back to the screen
 * that opened the menu.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.caltanor.core.activities.ProductListDetailActivity;
import com.caltanor.core.activities.ProductListReminderConfigActivity;
import com.caltanor.core.activities.ProductSearchHandler;
import com.caltanor.core.activities.ShareListHandler;
import com.caltanor.core.model.Customer;

import app.listeners2.DialogClickHandler;
import app.listeners2.DialogClickListener2;
import app.listeners2.DialogConfirmClickListener;
import app.ui.dialog.TextBinding;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;
import services.ServiceLocator;

/**
 * The popup menu of a shopping list (kind 8, ProductListDetailActivity.showMenu): share the list
 * with a phone number, rename it, set its reminder, and, for a shared list, leave it or see who
 * shares it.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The screen whose list the entries act on; it is also the context of every dialog and intent
     * built here.
     */
    public final ProductListDetailActivity activity;
    /**
     * Stored by the constructor but never read by this class.
     */
    public final int kind;

    public MenuItemListener(ProductListDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share_list) {
            askPhone();
        } else if (id == R.id.rename_list) {
            askName();
        } else if (id == R.id.config_reminder) {
            // The reminder screen receives the whole list object under the "list" extra, so the
            // list's class must be one an Intent can carry.
            Intent intent = new Intent(this.activity, ProductListReminderConfigActivity.class);
            intent.putExtra("list", this.activity.receivedList);
            this.activity.startActivity(intent);
        } else if (id == R.id.encerrarShare) {
            confirmLeave();
        } else if (id == R.id.verUsers) {
            com.google.gson.internal.b.u(this.activity);
            // The request is keyed by the list's id, and its answer goes to a ListUsersCallback
            // built with the screen.
            ServiceLocator.instance.getApi().loadOrderHistory(this.activity.receivedList.getId(),
                    new ListUsersCallback(this.activity));
        } else {
            // An id not listed here returns false, which tells the menu the click was not
            // consumed; every handled id returns true.
            return false;
        }
        return true;
    }

    /**
     * Area code and number of the person to share with; DialogConfirmClickListener joins them and
     * ProductSearchHandler looks the phone up.
     */
    private void askPhone() {
        ProductListDetailActivity context = this.activity;
        EditText areaCode = new EditText(context);
        areaCode.setInputType(InputType.TYPE_CLASS_PHONE);
        areaCode.setHint("DDD");
        // Three ems leave room for the short area code, while the number field below gets the rest
        // of the row.
        areaCode.setEms(3);
        EditText number = new EditText(context);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        number.setHint("Telefone");
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.HORIZONTAL);
        fields.addView(areaCode);
        // Width 0 with weight 1 makes the number field stretch over whatever width the area code
        // field leaves free.
        fields.addView(number, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        // The input method manager is handed to the confirm listener together with both fields.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The negative button has no listener, so Cancel only closes the dialog and nothing is
        // looked up.
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.share_list)
                .setMessage("Informe o telefone de quem vai receber a lista")
                .setView(fields)
                .setPositiveButton(R.string.confirmar,
                        new DialogConfirmClickListener(areaCode, number, new ProductSearchHandler(context), imm))
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }

    /** The new name, filled with the current one; ShareListHandler sends it. */
    private void askName() {
        ProductListDetailActivity context = this.activity;
        TextBinding binding = TextBinding.inflate(context.getLayoutInflater());
        // The field starts with the current name of receivedList, which must therefore not be null
        // when Rename is chosen.
        binding.editDialog.setText(context.receivedList.getName());
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.rename_list)
                .setView(binding.root)
                .setPositiveButton(R.string.confirmar, new DialogClickHandler(5, binding.editDialog, new ShareListHandler(context)))
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }

    /** Leaving a shared list takes the customer's phone off it; ListLeaveCallback closes the screen. */
    private void confirmLeave() {
        final ProductListDetailActivity context = this.activity;
        // The request is wrapped as a Function0 and handed to the Yes button's listener instead of
        // being sent here.
        Function0<Unit> leave = new LeaveAction(context);
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.encerrarCompartilhar)
                .setMessage("Deseja sair da lista " + context.receivedList.getName() + "?")
                .setPositiveButton(R.string.yes, new DialogClickListener2(leave, 2))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /** Sends the leave request for the screen's list with the customer's own phone. */
    static final class LeaveAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * The screen whose receivedList is left and which ListLeaveCallback receives with the
         * answer.
         */
        private final ProductListDetailActivity activity;

        LeaveAction(ProductListDetailActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Unit invoke() {
            // The current customer must exist and have a phone number, which is passed through
            // HtmlFormatter.digitsOnly before it is sent.
            String phone = HtmlFormatter.digitsOnly(Customer.Companion.getCurrent().getPhoneNumber());
            com.google.gson.internal.b.u(this.activity);
            // The list's id says which list to leave, and the answer goes to a ListLeaveCallback
            // built with the screen.
            ServiceLocator.instance.getApi().loadOrderPayment(this.activity.receivedList.getId(), phone,
                    new ListLeaveCallback(this.activity));
            return Unit.INSTANCE;
        }
    }
}
