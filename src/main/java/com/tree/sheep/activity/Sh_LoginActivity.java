/*
 * Runs the sign-in screen, where a terms dialog appears on start and agreeing in it ticks the
 * consent checkbox. The next link proceeds only when that box is ticked; otherwise it shows the
 * dialog again. The other two links open the agreement route with a type value. Proceeding fetches
 * a user list, saves the first entry as the current user through UserModel, opens the main route
 * and closes this screen.
 */
package com.tree.sheep.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tree.sheep.R;
import com.tree.sheep.base.BaseActivity;
import com.tree.sheep.bean.User;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_dialog.DialogSplash;
import com.tree.sheep.sh_network.NetWordResult;
import com.tree.sheep.sh_network.NetWorkCallBack;
import com.tree.sheep.sh_network.entity.MyUserEn;
import com.tree.sheep.sh_network.request.NetWorkRequest;
import com.tree.sheep.sh_utils.GsonUtil;

import java.util.List;
import java.util.Random;

import org.json.JSONException;

public class Sh_LoginActivity extends BaseActivity {
	@BindView(R.id.progressbar)
	ProgressBar progressBar;
	@BindView(R.id.checkbox)
	CheckBox dr_checkBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		progressBar.setVisibility(View.GONE);
		// Only dr_agree changes state; cancelling leaves the box unticked, so the next link keeps
		// showing the dialog.
		new DialogSplash(this, new DialogSplash.OnClickListener() {
			@Override
			public void dr_agree() {
				dr_checkBox.setChecked(true);
			}

			@Override
			public void dr_cancel() {
			}
		}).builder().show();
		// Lets the layout draw under a translucent status bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	@OnClick({R.id.tv_privacy, R.id.tv_next, R.id.tv_agreement})
	public void se_onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_privacy:
				// Both links build the same route, and the type extra is the only thing that
				// differs between them.
				ARouter.getInstance().build("/sheep/agreenment").withInt("type", Sh_AgreementActivity.PRIVACY).navigation();
				break;
			case R.id.tv_agreement:
				ARouter.getInstance().build("/sheep/agreenment").withInt("type", Sh_AgreementActivity.AGREEMENT).navigation();
				break;
			case R.id.tv_next:
				if (dr_checkBox.isChecked()) {
					register();
				} else {
					new DialogSplash(this, new DialogSplash.OnClickListener() {
						@Override
						public void dr_agree() {
							dr_checkBox.setChecked(true);
						}

						@Override
						public void dr_cancel() {
						}
					}).builder().show();
				}
				break;
		}
	}

	private void register() {
		Random random = new Random();
		// nextInt(50) gives a value from 0 to 49 as the first argument on each attempt; the other
		// two arguments stay fixed at 1 and 0.
		NetWorkRequest.getUserList(random.nextInt(50), 1, 0, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
			@Override
			public void onSuccess(NetWordResult result) throws JSONException {
				// The response data is parsed as a JSON list of MyUserEn, and only its first
				// element is used.
				List<MyUserEn> list = GsonUtil.GsonToList(result.getData(), MyUserEn.class);
				MyUserEn userEn = list.get(0);
				// Only the id, avatar and nickname are copied into the stored User.
				User user = new User();
				user.setId(userEn.getUserId());
				user.setHeadurl(userEn.getFace());
				user.setNick(userEn.getNick());
				UserModel.getInstance().updateUser(user);

				ARouter.getInstance().build("/sheep/,main")
						.navigation();
				finish();

			}

			@Override
			public void onFail(NetWordResult result, String errMsg) {
				// On failure the screen stays open with the box still ticked, so tapping next
				// again retries with a new random value.
				Toast.makeText(Sh_LoginActivity.this,"网络异常！",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onBegin() {

			}

			@Override
			public void onEnd() {

			}
		}));

	}
}
