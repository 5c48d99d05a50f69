/*
 * Loads the chat with the account extra from DataCacheManager, lists it in a RecyclerView and
 * appends typed messages. messages is the cache's own list, so addMessage both stores a message
 * and grows what the adapter shows, and the activity then only notifies and scrolls. Bubbles go to
 * the end for the logged-in account and to the start for the other side.
 */
package com.telnebex.motorsport.nim.uikit.business.session;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnebex.base.ui.BaseActivity;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.nim.uikit.api.NimUIKit;
import com.telnebex.motorsport.nim.uikit.impl.cache.DataCacheManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A one-to-one text chat: the messages so far (kept on the device) and an input to send more.
 * Extra NimUIKit.EXTRA_ACCOUNT names the other side.
 */
public class P2PMessageActivity extends BaseActivity {
    /** A time label is shown above a message sent more than 5 minutes after the one before. */
    private static final long TIME_GAP = 5 * 60 * 1000;

    private String account;
    /**
     * The same list object DataCacheManager caches, oldest first. It is assigned only in initData.
     */
    private List<ChatMessage> messages;
    private RecyclerView rvMessages;
    private EditText etMessage;

    @Override
    protected int getContentViewId() {
        return R.layout.nim_activity_p2p_message;
    }

    @Override
    protected void initData() {
        account = getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT);
        messages = DataCacheManager.getMessages(context, account);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvChatTitle)).setText(account);
        etMessage = findViewById(R.id.etMessage);
        rvMessages = findViewById(R.id.rvMessages);
        rvMessages.setLayoutManager(new LinearLayoutManager(context));
        rvMessages.setAdapter(new MessageAdapter());
        // Scrolls to the message whose time equals the anchor extra, the last one if several
        // match. With no anchor or no match it scrolls to the newest message, and with an empty
        // chat (position -1) not at all.
        long anchor = getIntent().getLongExtra(NimUIKit.EXTRA_ANCHOR_TIME, -1);
        int position = messages.size() - 1;
        for (int i = 0; i < messages.size(); i++) if (messages.get(i).time == anchor) position = i;
        if (position >= 0) rvMessages.scrollToPosition(position);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tvChatBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvSend).setOnClickListener(v -> {
            // The text is trimmed, so a blank input sends nothing.
            String text = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            // The sender is the logged-in IM account, so onBindViewHolder draws the message as
            // mine.
            DataCacheManager.addMessage(context, account, new ChatMessage(NimUIKit.getAccount(), text, System.currentTimeMillis()));
            // addMessage appended to messages itself, so its last index is the new row.
            rvMessages.getAdapter().notifyItemInserted(messages.size() - 1);
            rvMessages.scrollToPosition(messages.size() - 1);
            etMessage.setText("");
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        /**
         * For example, a message at 14:07 on 3 March shows "03-03 14:07".
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_item_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            ChatMessage message = messages.get(position);
            boolean mine = TextUtils.equals(message.fromAccount, NimUIKit.getAccount());
            // Compares with the previous message only. For example, 10:00:00 then 10:05:01 is
            // 301000 ms, more than 300000, so the label shows; exactly 5 minutes apart it does
            // not.
            boolean showTime = position == 0 || message.time - messages.get(position - 1).time > TIME_GAP;
            holder.tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            holder.tvTime.setText(format.format(new Date(message.time)));
            holder.tvContent.setText(message.content);
            GradientDrawable bubble = new GradientDrawable();
            // The radius is 8 dp in pixels, which is 24 px at density 3.
            bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            bubble.setColor(ContextCompat.getColor(context, mine ? R.color.util_bubble_mine : R.color.util_bubble_other));
            holder.tvContent.setBackground(bubble);
            ((LinearLayout.LayoutParams) holder.tvContent.getLayoutParams()).gravity = mine ? Gravity.END : Gravity.START;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView tvTime, tvContent;

        MessageHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvMessageTime);
            tvContent = itemView.findViewById(R.id.tvMessageContent);
        }
    }
}
