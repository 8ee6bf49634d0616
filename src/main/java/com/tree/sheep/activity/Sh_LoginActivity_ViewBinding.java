/*
 * Binds the progress bar and consent checkbox of the sign-in layout to Sh_LoginActivity and routes
 * taps on three links to its single se_onClick handler. Each link view is kept in a field so
 * unbind can remove its listener. The handler tells the links apart by the tapped view's ID, which
 * is why each listener passes p0 through.
 */
package com.tree.sheep.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class Sh_LoginActivity_ViewBinding implements Unbinder {
	private Sh_LoginActivity target;

	private View nextView;
	private View agreementView;
	private View privacyView;

	public Sh_LoginActivity_ViewBinding(Sh_LoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public Sh_LoginActivity_ViewBinding(final Sh_LoginActivity target, View source) {
		this.target = target;

		View view;
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
		target.dr_checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'dr_checkBox'", CheckBox.class);
		// tv_next, tv_agreement and tv_privacy have no fields in the activity, so they are found
		// as plain views and only carry listeners.
		view = Utils.findRequiredView(source, R.id.tv_next, "method 'se_onClick'");
		nextView = view;
		// The debouncing listener filters rapid repeat taps before se_onClick runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.se_onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'se_onClick'");
		agreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.se_onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'se_onClick'");
		privacyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.se_onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		Sh_LoginActivity target = this.target;
		// A second unbind finds target null and throws instead of touching views that were already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.progressBar = null;
		target.dr_checkBox = null;

		nextView.setOnClickListener(null);
		nextView = null;
		agreementView.setOnClickListener(null);
		agreementView = null;
		privacyView.setOnClickListener(null);
		privacyView = null;
	}
}
