/*
 * Renders chat messages in a RecyclerView, using each message's type as the view type, so rows of
 * one type are recycled only among themselves. onCreateViewHolder turns the type into a holder,
 * and onBindViewHolder passes the message to that holder's show by checking the holder's class.
 * Rows only change after the owner of the list changes it and then calls Update.
 */
package com.tree.sheep.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.sheep.R;
import com.tree.sheep.adapter.viewHolder.ImageLeftViewHolder;
import com.tree.sheep.adapter.viewHolder.ImageRightViewHolder;
import com.tree.sheep.adapter.viewHolder.TextLeftViewHolder;
import com.tree.sheep.adapter.viewHolder.TextRightViewHolder;
import com.tree.sheep.adapter.viewHolder.VoiceLeftViewHolder;
import com.tree.sheep.adapter.viewHolder.VoiceRightViewHolder;
import com.tree.sheep.bean.ChatMessageBean;

import java.util.List;

/**
 * Chat rows over the activity's own message list; the message type picks the row:
 * 34 incoming text, 35 typed text, 17 incoming picture, 18 picture, 51 incoming voice, 52 voice.
 */
public class ChatAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list object is kept as is, so its changes show up once Update or another notify
     * call runs.
     */
    private List<ChatMessageBean> list;

    public ChatAdaper(Context context, List<ChatMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rebinds every visible row, with no per-item animations, whatever changed.
     */
    public void Update() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 35:
                return new TextRightViewHolder(inflater.inflate(R.layout.item_chat_text_right, parent, false));
            case 17:
                return new ImageLeftViewHolder(inflater.inflate(R.layout.item_chat_image_left, parent, false));
            case 18:
                return new ImageRightViewHolder(inflater.inflate(R.layout.item_chat_image_right, parent, false));
            case 51:
                return new VoiceLeftViewHolder(inflater.inflate(R.layout.item_chat_voice_left, parent, false));
            case 52:
                return new VoiceRightViewHolder(inflater.inflate(R.layout.item_chat_voice_right, parent, false));
            // Type 34 and any unlisted type get the incoming text row.
            default:
                return new TextLeftViewHolder(inflater.inflate(R.layout.item_chat_text_left, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessageBean msg = list.get(position);
        // Dispatch goes by holder class, not by type, so a message with an unknown type still
        // reaches the text-left holder that onCreateViewHolder gave it.
        if (holder instanceof TextRightViewHolder) {
            ((TextRightViewHolder) holder).show(msg, context);
        } else if (holder instanceof ImageLeftViewHolder) {
            ((ImageLeftViewHolder) holder).show(msg, context);
        } else if (holder instanceof ImageRightViewHolder) {
            ((ImageRightViewHolder) holder).show(msg, context);
        } else if (holder instanceof VoiceLeftViewHolder) {
            ((VoiceLeftViewHolder) holder).show(msg, context);
        } else if (holder instanceof VoiceRightViewHolder) {
            ((VoiceRightViewHolder) holder).show(msg, context);
        } else {
            ((TextLeftViewHolder) holder).show(msg, context);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
