/*
 * Shows a single text field prefilled from the launching intent and returns its text to the
 * caller. The title comes from the int extra "type". The complete button finishes with result code
 * 66 and the text under "data", but only when the field is not empty.
 */
package com.tree.sheep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tree.sheep.R;
import com.tree.sheep.base.BaseActivity;

public class Sh_EditAcivity extends BaseActivity {

	@BindView(R.id.edit_text)
	EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_editext);
		init();
	}


	private void init() {
		Intent intent = getIntent();
		// A missing extra reads as 0, which falls to the default case and an empty title; only the
		// values 2 to 5 get a title.
		int m_intEdit_ViewType = intent.getIntExtra("type", 0);
		String title;
		switch (m_intEdit_ViewType) {
			case 2:
				title = "昵称";
				break;
			case 3:
				title = "个性签名";
				break;
			case 4:
				title = "所在地";
				break;
			case 5:
				title = "职业";
				break;
			default:
				title = "";
				break;
		}
		String str = getIntent().getStringExtra("data");
		// A missing "data" extra starts the field empty.
		if (str == null) {
			str = "";
		}
		editText.setText(str);
		initTopNavigation(R.mipmap.ic_return, title, null, 1, R.color.colorThenm);
	}

	@OnClick(R.id.complete_btn)
	public void onClick() {
		String data = editText.getText().toString();
		// Only the empty string is rejected, so text made only of spaces is still returned.
		if (!data.equals("")) {
			Intent intent = new Intent();
			intent.putExtra("data", data);
			setResult(66, intent);
			finish();
		} else {
			mToast("内容不能为空！");
		}
	}


}
