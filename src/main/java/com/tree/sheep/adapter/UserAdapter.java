/*
 * Shows avatars from a list of image URLs in a RecyclerView, loading each one with Glide and
 * cropping it to a circle.
 */
package com.tree.sheep.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tree.sheep.R;

import java.util.List;

/**
 * One round avatar per URL, for the chat screen's online row.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public UserAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root view must itself be an ImageView, since the holder casts itemView to
        // one.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide clears an earlier request on the same target when a new one starts, so a recycled
        // row does not keep loading the old avatar.
        Glide.with(context).load(list.get(position)).circleCrop().into(holder.head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;

        ViewHolder(View itemView) {
            super(itemView);
            head = (ImageView) itemView;
        }
    }
}
