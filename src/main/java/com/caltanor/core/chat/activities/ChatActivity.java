/*
 * Shows one chat with the store and lets the customer add messages to it. onCreate wires the
 * message list, its observer and the send handler, then calls loadChat. loadChat picks the order
 * path or the market path, and a shared callback stores chatId and replaces chatMessages.
 * showMessages rebuilds the adapter's items, with day headers, from chatMessages and posts a copy
 * to the LiveData. Sending is a no-op until a chat has loaded, and a delivered message is appended
 * and the list rebuilt.
 */
package com.caltanor.core.chat.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.chat.model.Chat;
import com.caltanor.core.chat.model.ChatMessage;
import com.caltanor.core.model.Customer;
import databinding.ChatActivityBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.ViewBindings;
import app.ui.adapters.ChatAdapter;
import app.ui.adapters.ChatAdapterItem;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import chat.ChatLayoutChangeListener;
import chat.ChatMessagesObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import services.ServiceLocator;
import util.MapUtils;

/**
 * Chat with the store: about an order (extra order_id, POST v2 /chats/create_order_chat) or
 * general with the market of extra market_id (POST v2 /chats). Shows the chat's messages under
 * day headers and sends the typed ones (POST v2 /chats/{id}/send_message).
 */
public final class ChatActivity extends BaseActivity {
    public ChatActivityBinding binding;
    /**
     * Each update receives a new copy of chatMessages, so the observer never sees a list that is
     * changed later.
     */
    private final MutableLiveData<List<ChatMessage>> messages = new MutableLiveData<>();
    /**
     * The adapter's backing list. It is cleared and refilled in place, so the adapter keeps the
     * same instance.
     */
    private final List<ChatAdapterItem> items = new ArrayList<>();
    private final List<ChatMessage> chatMessages = new ArrayList<>();
    /**
     * Null until a chat loads, which keeps sendMessage inert before then.
     */
    private Integer chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatActivityBinding.a(getLayoutInflater());
        setContentView(binding.a);
        String marketId = getIntent().getStringExtra("market_id");
        // A value of 0 means no order, which selects the general chat with the market.
        int orderId = getIntent().getIntExtra("order_id", 0);
        String orderNumber = getIntent().getStringExtra("order_number");
        if (orderNumber != null) {
            binding.e.setText(getString(R.string.order_number, orderNumber));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end starts the list at its newest messages.
        layoutManager.setStackFromEnd(true);
        binding.d.setLayoutManager(layoutManager);
        binding.d.setAdapter(new ChatAdapter(items));
        binding.d.addOnLayoutChangeListener(new ChatLayoutChangeListener(this));
        ChatMessagesObserver observer = new ChatMessagesObserver(this);
        messages.observe(this, observer::invoke);
        binding.c.setOnClickListener(view -> sendMessage());
        loadChat(marketId, orderId);
    }

    /**
     * A chat push opened while the chat is shown brings it to the front (REORDER_TO_FRONT): the
     * chat is loaded again, so the store's new messages are shown.
     */
    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the push's extras.
        setIntent(intent);
        loadChat(intent.getStringExtra("market_id"), intent.getIntExtra("order_id", 0));
    }

    /** Opens the chat (about the order, or with the market) and shows all its messages. */
    private void loadChat(String marketId, int orderId) {
        // Used by both load paths. On failure it only shows the error, leaving chatId and the
        // shown messages as they were.
        Function2<Chat, String, Unit> onChat = (chat, error) -> {
            if (chat == null) {
                showToast(error);
                return Unit.INSTANCE;
            }
            chatId = chat.getId();
            // Clearing before adding makes a reload replace the messages rather than duplicate
            // them.
            chatMessages.clear();
            if (chat.getMessages() != null) {
                chatMessages.addAll(chat.getMessages());
            }
            showMessages();
            // binding.c, whose clicks call sendMessage, is enabled only once a chat has loaded.
            binding.c.setEnabled(true);
            return Unit.INSTANCE;
        };
        if (orderId != 0) {
            ServiceLocator.api().loadRecommendations(orderId, onChat);
        } else {
            Customer customer = Customer.Companion.getCurrent();
            // A missing customer id is sent as 0 and a missing market_id as "", so the request is
            // still made.
            Integer customerId = customer.getId();
            String playerId = CoreApplication.getDatabase().getString("PUSH_USER_ID_KEY");
            ServiceLocator.api().submitOrderReview(customerId != null ? customerId : 0, customer.getName(), playerId,
                    marketId != null ? marketId : "", onChat);
        }
    }

    /** Lists the messages with a header before the first message of each day. */
    private void showMessages() {
        // Days A, A, B give header A, m1, m2, header B, m3, which is five items. A message without
        // createdAt gets no header and leaves lastDay unchanged.
        items.clear();
        String lastDay = null;
        for (ChatMessage message : chatMessages) {
            String day = message.getCreatedAt() != null ? MapUtils.formatDay(message.getCreatedAt()) : null;
            if (day != null && !Objects.equals(day, lastDay)) {
                items.add(new ChatAdapterItem(day, null, 2));
                lastDay = day;
            }
            items.add(new ChatAdapterItem(null, message, 1));
        }
        // LiveData.setValue must run on the main thread, which is where the callbacks feeding this
        // are assumed to arrive.
        messages.setValue(new ArrayList<>(chatMessages));
    }

    private void sendMessage() {
        // Text that is empty or only whitespace is never sent.
        String text = binding.b.getText().toString().trim();
        if (text.isEmpty() || chatId == null) {
            return;
        }
        // The field is cleared at once, and the failure branch puts the text back so the customer
        // can retry.
        binding.b.setText("");
        ServiceLocator.api().loadShippingOptions(chatId, text, (Function2<ChatMessage, String, Unit>) (message, error) -> {
            if (message != null) {
                chatMessages.add(message);
                showMessages();
            } else {
                binding.b.setText(text);
                showToast(error);
            }
            return Unit.INSTANCE;
        });
    }

    private void showToast(String text) {
        // Cancels the toast shown last, from any screen that shares ViewBindings.currentToast, so
        // a new toast replaces it instead of queueing behind it.
        Toast previousToast = ViewBindings.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = Toast.makeText(this, text != null ? text : "", Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
    }

    public void back(View view) {
        onBackPressed();
    }
}
