/*
 * Connects the chat screen's layout views to fields of a Sh_ChatActivity and wires five of them to
 * its click handlers through ButterKnife's lookup helpers. The constructor fills the activity's
 * fields in layout order. It also keeps each clickable view in a private field, because unbind
 * needs those references to detach the listeners later. unbind may run only once: it clears the
 * activity's fields, then removes each listener, and a second call throws.
 */
package com.tree.sheep.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class Sh_ChatActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind, and unbind checks it to refuse a second call.
	 */
	private Sh_ChatActivity target;

	/**
	 * These five views are kept only so unbind can remove the listeners set in the constructor;
	 * the activity's own fields are cleared separately.
	 */
	private View chatAddClickView;
	private View chatVoiceClickView;
	private View chatKeyboardClickView;
	private View chatSendClickView;
	private View addTvClickView;

	/**
	 * Uses the window's decor view as the search root, so every ID is looked up across the whole
	 * window content.
	 */
	public Sh_ChatActivity_ViewBinding(Sh_ChatActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public Sh_ChatActivity_ViewBinding(final Sh_ChatActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the ID is missing from source or the view has a different
		// type; the quoted text names the field in that error message.
		target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.rclv_chatMag, "field 'chatRecycler'", RecyclerView.class);
		target.layout_record = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layout_record'", RelativeLayout.class);
		target.tv_voice_tips = Utils.findRequiredViewAsType(source, R.id.tv_voice_tips, "field 'tv_voice_tips'", TextView.class);
		target.iv_record = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", ImageView.class);
		target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
		// The lookup and the cast are split here because the same view gets both a field in the
		// activity and a click listener.
		view = Utils.findRequiredView(source, R.id.btn_chat_add, "field 'btn_chat_add' and method 'onAddClick'");
		target.btn_chat_add = Utils.castView(view, R.id.btn_chat_add, "field 'btn_chat_add'", Button.class);
		chatAddClickView = view;
		// DebouncingOnClickListener filters rapid repeated taps before onAddClick runs, so a fast
		// double tap is not handled twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		target.btn_speak = Utils.findRequiredViewAsType(source, R.id.btn_speak, "field 'btn_speak'", Button.class);
		view = Utils.findRequiredView(source, R.id.btn_chat_voice, "field 'btn_chat_voice' and method 'onVoiceClick'");
		target.btn_chat_voice = Utils.castView(view, R.id.btn_chat_voice, "field 'btn_chat_voice'", Button.class);
		chatVoiceClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onVoiceClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_chat_keyboard, "field 'btn_chat_keyboard' and method 'onKeyClick'");
		target.btn_chat_keyboard = Utils.castView(view, R.id.btn_chat_keyboard, "field 'btn_chat_keyboard'", Button.class);
		chatKeyboardClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onKeyClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'btn_chat_send' and method 'onSendClick'");
		// The send control is cast to TextView rather than Button, so the layout element may be
		// any TextView subclass.
		target.btn_chat_send = Utils.castView(view, R.id.btn_chat_send, "field 'btn_chat_send'", TextView.class);
		chatSendClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSendClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTV' and method 'onClick'");
		target.addTV = Utils.castView(view, R.id.add_tv, "field 'addTV'", TextView.class);
		addTvClickView = view;
		// Unlike the other four handlers, this one calls onClick with no argument, so the tapped
		// view is not passed on.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		// These last three views get fields but no listeners, so unbind clears them with no detach
		// step.
		target.layout = Utils.findRequiredViewAsType(source, R.id.include_chat, "field 'layout'", LinearLayout.class);
		target.sumTV = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTV'", TextView.class);
		target.sumRecyclerView = Utils.findRequiredViewAsType(source, R.id.sum_recyclervire, "field 'sumRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		// Reads the target into a local first so the field can be nulled before the activity's
		// fields are cleared.
		Sh_ChatActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.chatRecycler = null;
		target.layout_record = null;
		target.tv_voice_tips = null;
		target.iv_record = null;
		target.edit_msg = null;
		target.btn_chat_add = null;
		target.btn_speak = null;
		target.btn_chat_voice = null;
		target.btn_chat_keyboard = null;
		target.btn_chat_send = null;
		target.addTV = null;
		target.layout = null;
		target.sumTV = null;
		target.sumRecyclerView = null;

		// Setting the listener to null drops the anonymous listener, which holds the activity
		// through the captured target.
		chatAddClickView.setOnClickListener(null);
		chatAddClickView = null;
		chatVoiceClickView.setOnClickListener(null);
		chatVoiceClickView = null;
		chatKeyboardClickView.setOnClickListener(null);
		chatKeyboardClickView = null;
		chatSendClickView.setOnClickListener(null);
		chatSendClickView = null;
		addTvClickView.setOnClickListener(null);
		addTvClickView = null;
	}
}
