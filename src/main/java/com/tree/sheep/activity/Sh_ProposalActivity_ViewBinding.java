/*
 * Binds the two feedback text fields of the layout to Sh_ProposalActivity and sends taps on the
 * commit view to dr_onClick. The tapped view is passed along because that method switches on its
 * ID. The commit view is held only so unbind can detach its listener, and calling unbind twice
 * throws IllegalStateException.
 */
package com.tree.sheep.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tree.sheep.R;

public class Sh_ProposalActivity_ViewBinding implements Unbinder {
	private Sh_ProposalActivity target;

	private View commitView;

	public Sh_ProposalActivity_ViewBinding(Sh_ProposalActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public Sh_ProposalActivity_ViewBinding(final Sh_ProposalActivity target, View source) {
		this.target = target;

		View view;
		target.dr_edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'dr_edt_content'", EditText.class);
		target.dr_edt_contact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'dr_edt_contact'", EditText.class);
		// The commit view has no field in the activity, so this lookup serves the listener alone.
		view = Utils.findRequiredView(source, R.id.tv_commit, "method 'dr_onClick'");
		commitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.dr_onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		Sh_ProposalActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The activity's fields are cleared before the listener is removed, and target is already
		// null by then.
		target.dr_edt_content = null;
		target.dr_edt_contact = null;

		commitView.setOnClickListener(null);
		commitView = null;
	}
}
