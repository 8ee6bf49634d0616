/*
 * Binds the edit screen's text field to Sh_EditAcivity and routes taps on the complete button to
 * its onClick. The button is kept only so unbind can later remove its listener, and a second
 * unbind throws.
 */
package com.tree.sheep.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class Sh_EditAcivity_ViewBinding implements Unbinder {
	private Sh_EditAcivity target;

	private View completeBtnView;

	public Sh_EditAcivity_ViewBinding(Sh_EditAcivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public Sh_EditAcivity_ViewBinding(final Sh_EditAcivity target, View source) {
		this.target = target;

		View view;
		target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
		// The button has no field in the activity, so only the listener is attached and the view
		// is stored in this class.
		view = Utils.findRequiredView(source, R.id.complete_btn, "method 'onClick'");
		completeBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		Sh_EditAcivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editText = null;

		// Detaching the listener releases the activity reference it holds through target.
		completeBtnView.setOnClickListener(null);
		completeBtnView = null;
	}
}
