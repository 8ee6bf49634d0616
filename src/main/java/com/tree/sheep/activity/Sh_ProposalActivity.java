/*
 * Collects feedback text and a contact entry. Tapping commit checks that both are filled, in that
 * order, then hides the keyboard, shows a thank-you toast and closes the screen.
 */
package com.tree.sheep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tree.sheep.R;
import com.tree.sheep.base.BaseActivity;
import com.tree.sheep.sh_utils.StringUtil;

public class Sh_ProposalActivity extends BaseActivity {
	@BindView(R.id.edt_content)
	EditText dr_edt_content;
	@BindView(R.id.edt_contact)
	EditText dr_edt_contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		initView();
	}


	private void initView() {
		initTopNavigation(R.mipmap.ic_return, "意见反馈", null, 1, R.color.colorThenm);
	}

	@OnClick(R.id.tv_commit)
	public void dr_onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_commit:
				// Each check returns early with its own toast, so only the first empty field is
				// reported.
				if (StringUtil.isBlank(dr_edt_content.getText().toString())) {
					showCustomToast("请填写反馈内容");
					return;
				}

				if (StringUtil.isBlank(dr_edt_contact.getText().toString())) {
					showCustomToast("请填写联系方式");
					return;
				}
				hideSoftInput();

				showCustomToast("我们已经收到您的反馈");

				finish();
				break;
		}

	}

	/**
	 * Short toast on this activity's context, used for both validation messages and the
	 * confirmation.
	 */
	private void showCustomToast(String content) {
		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
	}

}
