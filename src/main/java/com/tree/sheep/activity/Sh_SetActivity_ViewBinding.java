/*
 * Routes taps on five settings rows of the layout to Sh_SetActivity's OnclickSet, passing the
 * tapped view so the handler can switch on its ID. None of the rows has a field in the activity,
 * so the constructor only finds each view and attaches a listener. unbind then only has to detach
 * them, and it must be called once, since a second call throws.
 */
package com.tree.sheep.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class Sh_SetActivity_ViewBinding implements Unbinder {
	private Sh_SetActivity target;

	private View set1View;
	private View set2View;
	private View set3View;
	private View set4View;
	private View set5View;

	public Sh_SetActivity_ViewBinding(Sh_SetActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public Sh_SetActivity_ViewBinding(final Sh_SetActivity target, View source) {
		this.target = target;

		View view;
		// A missing row ID makes the lookup throw, with "method 'OnclickSet'" in the message
		// naming what needed the view.
		view = Utils.findRequiredView(source, R.id.set1_tv, "method 'OnclickSet'");
		set1View = view;
		// The debouncing listener filters rapid repeat taps before OnclickSet runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnclickSet(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.set2_tv, "method 'OnclickSet'");
		set2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnclickSet(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.set3_tv, "method 'OnclickSet'");
		set3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnclickSet(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.set4_tv, "method 'OnclickSet'");
		set4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnclickSet(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.set5_tv, "method 'OnclickSet'");
		set5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnclickSet(p0);
			}
		});
	}

	@Override
	public void unbind() {
		Sh_SetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Unlike the other bindings, there are no activity fields to null here; only the row
		// listeners and their view references are released.
		this.target = null;


		set1View.setOnClickListener(null);
		set1View = null;
		set2View.setOnClickListener(null);
		set2View = null;
		set3View.setOnClickListener(null);
		set3View = null;
		set4View.setOnClickListener(null);
		set4View = null;
		set5View.setOnClickListener(null);
		set5View = null;
	}
}
