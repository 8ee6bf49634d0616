/*
 * Base for screens: it binds ButterKnife views and ARouter fields whenever a layout is set, and
 * builds a shared top bar from the title_tv, right_tv, right_iv and left_iv views. It also offers
 * helpers for starting screens with a bundle, tinting the status bar, showing or hiding the
 * keyboard and showing toasts. Top-bar taps go to listeners registered with OnclickLeft and
 * OnclickRight, which are read at tap time. checkUrl alternates between two base URLs for up to
 * five tries and hands the result to UrlValueUtils through GetUrlUtils.
 */
package com.tree.sheep.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tree.sheep.R;
import com.tree.sheep.sh_utils.GetUrlUtils;
import com.tree.sheep.sh_utils.UrlValueUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The top-bar views stay null until initTopNavigation looks them up, so the layout must
     * contain all four ids before that call.
     */
    private ImageView LeftIV;
    private TextView TitleTV;
    private TextView RightTV;
    private ImageView RightIV;
    /**
     * These are optional tap hooks for the bar; each is checked for null before use, so leaving
     * one unset just skips it.
     */
    public listenerRight listenerRight;
    public listenerLeft listenerLeft;
    public interface listenerRight {
        void OnClick();
    }

    public interface listenerLeft {
        void OnClick();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super.setContentView because the views only exist once the layout is
        // inflated; ARouter then fills the injectable fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * 顶部导航栏初始化
     *
     * @param R_LeftIV             左图标
     * @param TitleTV              标题
     * @param R_RightIV            右图标
     * @param R_TitleTextColorTV   字体颜色
     * @param R_TitleBackgroundRl2 背景
     */

    public void initTopNavigation(int R_LeftIV, String TitleTV, int R_RightIV, int R_TitleTextColorTV, int R_TitleBackgroundRl2) {

        // This is the icon variant: the right text is always hidden, and the right icon is shown
        // or hidden. For the image ids, -1 hides the view. For the colours, -1 leaves the current
        // colour, 0 means black, 1 means white, and any other value is looked up as a colour
        // resource id.
        this.TitleTV = getView(R.id.title_tv);
        this.RightTV = getView(R.id.right_tv);
        this.RightIV = getView(R.id.right_iv);
        this.LeftIV = getView(R.id.left_iv);

        RightTV.setVisibility(View.GONE);
        if (R_LeftIV == -1) {
            LeftIV.setVisibility(View.GONE);
        } else {
            LeftIV.setVisibility(View.VISIBLE);
            LeftIV.setImageResource(R_LeftIV);
        }
        if (R_RightIV == -1) {
            RightIV.setVisibility(View.GONE);
        } else {
            RightIV.setVisibility(View.VISIBLE);
            RightIV.setImageResource(R_RightIV);
        }
        // A null title clears the text instead of passing null to setText.
        if (TitleTV == null) {
            this.TitleTV.setText("");
        } else {
            this.TitleTV.setText(TitleTV);
        }
        // The default branch sits first, but it still only catches values other than 0 and 1,
        // because Java matches case labels regardless of their order.
        switch (R_TitleTextColorTV) {
            default:
                if (R_TitleTextColorTV == -1) {

                } else {
                    this.TitleTV.setTextColor(getResources().getColor(R_TitleTextColorTV));
                }
                break;
            case 0:
                this.TitleTV.setTextColor(Color.BLACK);
                break;

            case 1:
                this.TitleTV.setTextColor(Color.WHITE);
                break;
        }

        switch (R_TitleBackgroundRl2) {
            default:
                if (R_TitleBackgroundRl2 == -1) {

                } else {
                    this.TitleTV.setBackgroundColor(getResources().getColor(R_TitleBackgroundRl2));
                }
                break;
            case 0:
                this.TitleTV.setBackgroundColor(Color.BLACK);
                break;
            case 1:
                this.TitleTV.setBackgroundColor(Color.WHITE);
                break;
        }
        RightIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerRight != null) {
                    listenerRight.OnClick();
                }
            }
        });

        // The left icon always closes the screen after the optional listener runs, so the listener
        // cannot cancel the finish.
        LeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerLeft != null) {
                    listenerLeft.OnClick();
                }
                finish();
            }
        });

    }
    /**
     * This is the text variant: the right icon is hidden, and the right text shows str_Title or
     * stays hidden when it is null. The title, colour and left-icon rules match the icon variant.
     */
    public void initTopNavigation(int R_LeftIV, String TitleTV, String str_Title, int R_TitleTextColorTV, int R_TitleBackgroundRl2) {

        this.TitleTV = getView(R.id.title_tv);
        this.RightTV = getView(R.id.right_tv);
        this.RightIV = getView(R.id.right_iv);
        this.LeftIV = getView(R.id.left_iv);
        RightIV.setVisibility(View.GONE);
        if (R_LeftIV == -1) {
            LeftIV.setVisibility(View.GONE);
        } else {
            LeftIV.setVisibility(View.VISIBLE);
            LeftIV.setImageResource(R_LeftIV);
        }
        if (str_Title == null) {
            RightTV.setVisibility(View.GONE);
        } else {
            RightTV.setVisibility(View.VISIBLE);
            RightTV.setText(str_Title);
        }
        if (TitleTV == null) {
            this.TitleTV.setText("");
        } else {
            this.TitleTV.setText(TitleTV);
        }
        switch (R_TitleTextColorTV) {
            default:
                if (R_TitleTextColorTV == -1) {

                } else {
                    this.TitleTV.setTextColor(getResources().getColor(R_TitleTextColorTV));
                }
                break;
            case 0:
                this.TitleTV.setTextColor(Color.BLACK);
                break;

            case 1:
                this.TitleTV.setTextColor(Color.WHITE);
                break;
        }

        switch (R_TitleBackgroundRl2) {
            default:
                if (R_TitleBackgroundRl2 == -1) {

                } else {
                    this.TitleTV.setBackgroundColor(getResources().getColor(R_TitleBackgroundRl2));
                }
                break;
            case 0:
                this.TitleTV.setBackgroundColor(Color.BLACK);
                break;
            case 1:
                this.TitleTV.setBackgroundColor(Color.WHITE);
                break;
        }
        // Here the right tap listener sits on the text, since the icon is hidden in this variant.
        RightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerRight != null) {
                    listenerRight.OnClick();
                }
            }
        });

        LeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerLeft != null) {
                    listenerLeft.OnClick();
                }
                finish();
            }
        });
    }


    /**
     * 跳转，bundle可为空
     *
     * @param classObject 目标页面
     * @param bundle      附带数据
     * @param isFinish    是否关闭当前页面
     */
    public void startActivity(Class<? extends Activity> classObject, Bundle bundle, boolean isFinish) {
        // The bundle is stored under the app's package name as its key, the same key getBundle
        // reads, so both sides must use these helpers.
        Intent intent = new Intent();
        intent.setClass(this, classObject);
        if (bundle != null) {
            intent.putExtra(getPackageName(), bundle);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 获取bundle值
     */
    public Bundle getBundle() {
        // Returns null when the screen was started without a bundle through the helper above.
        if ((getIntent() != null) && (getIntent().hasExtra(getPackageName())))
            return getIntent().getBundleExtra(getPackageName());
        return null;
    }

    //高版本手机去除顶部状态栏
    public void all() {
        // Below Lollipop nothing changes. From Lollipop on, the content is laid out under the
        // status bar, which turns transparent, and the light-status-bar flag asks for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //高版本手机去除顶部状态栏
    public void all(int Color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // The parameter named Color hides the imported class, so the constant needs its full
            // name. -1 means transparent, and any other value is taken as an ARGB colour.
            if (Color == -1) {
                window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(Color);
            }
        }
    }

    //隐藏键盘
    public void hideSoftInput() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The call is skipped when the window's soft input mode is exactly the hidden state. It
        // also needs a focused view, because hiding works through that view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /** *
     * 切换显示软键盘
     */

    public void showSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling hides the keyboard if it is showing and shows it otherwise.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    protected <T extends View> T getView(int id) {
        // The view type is inferred at the caller, so asking for the wrong type fails with
        // ClassCastException there.
        return findViewById(id);
    }

    /**
     * This can be set before or after initTopNavigation, since the click handlers read the field
     * at tap time.
     */
    public void OnclickLeft(com.tree.sheep.base.BaseActivity.listenerLeft listener) {
        this.listenerLeft = listener;
    }

    public void OnclickRight(com.tree.sheep.base.BaseActivity.listenerRight listener) {
        this.listenerRight = listener;
    }
//    ************************************************更新获取真正路径Url*************************************************************

    public interface RequestListener {
        void success();//测试ok
        void fail();//测试失败
    }

    /**
     * The count starts at 1 and is bumped before each attempt, so checkUrl goes through on its
     * first five calls (counts 2 to 6) and returns without a callback from the sixth call on;
     * nothing here resets it.
     */
    public int checkUrlTimes = 1;
    public GetUrlUtils.GetUrlListener urlListener = new GetUrlUtils.GetUrlListener() {
        @Override
        public void success(String url) {
            // The chosen base URL is stored before the caller hears of success, so the success
            // callback can already use it.
            UrlValueUtils.setApiUrl(url);
            de_requestListener.success();
        }

        @Override
        public void fali() {
            de_requestListener.fail();
        }
    };

    public RequestListener de_requestListener;

    /**
     * Even counts try firstUrl and check against checkUrl, and odd counts swap them: call one
     * (count 2) tries firstUrl, call two (count 3) tries checkUrl, and so on.
     */
    public void checkUrl(String firstUrl, String checkUrl, RequestListener de_requestListener) {
        checkUrlTimes++;
        if (checkUrlTimes > 6) {
            return;
        }
        // The listener is stored before the request starts, so urlListener finds it when
        // GetUrlUtils reports back.
        this.de_requestListener = de_requestListener;
        String mUrl;
        String mCheckUrl;
        if (checkUrlTimes % 2 == 0) {
            mUrl = firstUrl;
            mCheckUrl = checkUrl;
        } else {
            mUrl = checkUrl;
            mCheckUrl = firstUrl;
        }
        GetUrlUtils.checkUrl(mUrl, mCheckUrl, urlListener);
    }

    //吐司
    public void mToast(String str){
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

}
