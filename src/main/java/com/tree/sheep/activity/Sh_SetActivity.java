/*
 * Shows a settings list of five entries. The first three open the agreement, privacy and feedback
 * screens by route, and the last two ask for confirmation in a dialog. Both dialogs lead to the
 * same action: starting MainActivity with the boolean extra "singout" set to true and finishing
 * this screen.
 */
package com.tree.sheep.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tree.sheep.R;
import com.tree.sheep.base.BaseActivity;

public class Sh_SetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		init();
	}

	private void init(){
		initTopNavigation(R.mipmap.ic_return, "设置", null, 1, R.color.colorThenm);
	}

	@OnClick({R.id.set1_tv,R.id.set2_tv,R.id.set3_tv,R.id.set4_tv,R.id.set5_tv})
	public void OnclickSet(View view){
		switch (view.getId()){
			case R.id.set1_tv:
				// Same type values as the login screen's links: set1 is the agreement, set2 the privacy text.
				ARouter.getInstance().build("/sheep/agreenment").withInt("type",Sh_AgreementActivity.AGREEMENT).navigation();
				break;
			case R.id.set2_tv:
				ARouter.getInstance().build("/sheep/agreenment").withInt("type",Sh_AgreementActivity.PRIVACY).navigation();
				break;
			case R.id.set3_tv:
				ARouter.getInstance().build("/sheep/proposal").navigation();
				break;
			case R.id.set4_tv:
				openDialog("注销账号","你确定注销账号？");
				break;
			case R.id.set5_tv:
				openDialog("退出登录","你确定退出登录？");
				break;
		}
	}
	/**
	 * Holds the most recent dialog so its button listeners can dismiss it; it is assigned before
	 * show, so it is set by the time either button is pressed.
	 */
	private AlertDialog alertDialog;
	private void openDialog(String title,String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(Sh_SetActivity.this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				// Account deletion and logout take the same path here; only the dialog text
				// differs.
				Intent intent = new Intent(Sh_SetActivity.this, MainActivity.class);
				intent.putExtra("singout",true);
				startActivity(intent);
				finish();
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog = builder.create();
		// Not cancelable, so the back key and outside taps cannot close it; only the two buttons
		// do.
		alertDialog.setCancelable(false);
		alertDialog.show();
	}
}
