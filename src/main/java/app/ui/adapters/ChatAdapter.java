/*
 * Shows a chat as one list that mixes day headers with messages from the market and from the user,
 * each kind in its own row layout. getItemViewType picks a type for each item, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the row by checking the
 * holder's class. An item with a date becomes a header even if it also holds a message, and a date
 * equal to today's shows as "Hoje".
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;



import app.viewutils.OperatingTimeItemBinding;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.chat.model.ChatMessage;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import caltanor.fgl.com.maerainha.R;

import util.MapUtils;

import app.labels.TextBinding;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, stored as passed in; its size and order define the rows.
     */
    public final List<ChatAdapterItem> messages;

    public ChatAdapter(List<ChatAdapterItem> list) {
        this.messages = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        Object obj;
        // Returns 3 for a header, 1 for a market message and 2 for anything else, including an
        // item with neither a date nor a message. For example, an item whose date string equals
        // formatDay of now is a header, and so is an item with any other non-null date.
        ChatAdapterItem chatAdapterItem = this.messages.get(i);
        // Today is formatted on each call, so the comparison follows the current day and not the
        // day the adapter was built.
        String today = MapUtils.formatDay(new Date());
        String date = chatAdapterItem.date;
        if (date != null) {
            if (Objects.equals(today, date)) {
                obj = "Hoje";
            } else {
                obj = date;
            }
            if (obj != null) {
                return 3;
            }
        }
        ChatMessage chatMessage = chatAdapterItem.message;
        if (chatMessage != null && chatMessage.getFromMarket()) {
            return 1;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than 1 or 2, which means 3 here, gets the header layout. Its root must
        // itself be a TextView, and that view fills both view slots of the TextBinding.
        if (i != 1) {
            if (i != 2) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_header, viewGroup, false);
                if (inflate != null) {
                    TextView textView2 = (TextView) inflate;
                    return new TextViewHolder(new TextBinding(13, textView2, textView2));
                }
                throw new NullPointerException("rootView");
            }
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_user_recyclerview_item, viewGroup, false);
            // Starts as the time view's ID and switches to the message view's ID when the message
            // view is missing, so the exception names the first required view that was not found.
            int i2 = R.id.timeCreatedAtTextView;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.messageTextView);
            if (textView3 != null) {
                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.timeCreatedAtTextView);
                if (textView4 != null) {
                    return new UserChatViewHolder(new OperatingTimeItemBinding((ConstraintLayout) inflate2, textView3, textView4, 4));
                }
            } else {
                i2 = R.id.messageTextView;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
        }
        // Type 1, a market message, uses its own layout with the same two child IDs and a
        // ViewBindingHolder.
        View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_market_recyclerview_item, viewGroup, false);
        int i3 = R.id.timeCreatedAtTextView;
        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.messageTextView);
        if (textView5 != null) {
            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.timeCreatedAtTextView);
            if (textView6 != null) {
                return new ViewBindingHolder(new OperatingTimeItemBinding((ConstraintLayout) inflate3, textView5, textView6, 4));
            }
        } else {
            i3 = R.id.messageTextView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The holder's class chooses what to bind, not the view type. An item that lacks the data
        // its holder needs leaves the row unchanged.
        ChatAdapterItem chatAdapterItem = this.messages.get(i);
        if (holder instanceof ViewBindingHolder) {
            ChatMessage chatMessage = chatAdapterItem.message;
            if (chatMessage != null) {
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) holder;
                ((TextView) viewBindingHolder.binding.messageTextView).setText(chatMessage.getText());
                ((TextView) viewBindingHolder.binding.timeCreatedAtTextView).setText(chatMessage.getCreatedAtTime());
                // Calling invalidate and requestLayout on the row root makes it redraw and measure
                // again with the new text.
                viewBindingHolder.binding.getRoot().invalidate();
                viewBindingHolder.binding.getRoot().requestLayout();
            } else {
                return;
            }
        } else if (holder instanceof UserChatViewHolder) {
            ChatMessage chatMessage2 = chatAdapterItem.message;
            if (chatMessage2 != null) {
                UserChatViewHolder userChatViewHolder = (UserChatViewHolder) holder;
                ((TextView) userChatViewHolder.binding.messageTextView).setText(chatMessage2.getText());
                ((TextView) userChatViewHolder.binding.timeCreatedAtTextView).setText(chatMessage2.getCreatedAtTime());
                ConstraintLayout constraintLayout = (ConstraintLayout) userChatViewHolder.binding.root;
                constraintLayout.invalidate();
                constraintLayout.requestLayout();
            } else {
                return;
            }
        } else if (holder instanceof TextViewHolder) {
            // Uses the same rule as getItemViewType: a date equal to today's formatted day shows
            // as "Hoje", and any other date shows as it is.
            String today = MapUtils.formatDay(new Date());
            String date = chatAdapterItem.date;
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            if (date != null && Objects.equals(today, date)) {
                date = "Hoje";
            }
            if (date != null) {
                ((TextView) textViewHolder.binding.textView).setText(date);
            } else {
                return;
            }
        }
    }
}
