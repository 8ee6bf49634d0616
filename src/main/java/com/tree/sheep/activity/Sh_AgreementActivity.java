package com.tree.sheep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.tree.sheep.R;
import com.tree.sheep.base.BaseActivity;

public class Sh_AgreementActivity extends BaseActivity {

    /**
     * Values for the "type" extra: PRIVACY selects the privacy text, AGREEMENT the user agreement.
     */
    public static final int PRIVACY = 0x101;
    public static final int AGREEMENT = 0x202;

    @BindView(R.id.tv_privace)
    TextView PrivaceTv;
    @BindView(R.id.tv_agree)
    TextView AgreeTv;

    @Autowired(name = "type")
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initView();
        init();
    }

    /**
     * type must equal PRIVACY or AGREEMENT; any other value sets no navigation bar and leaves both text views as
     * the layout defines them.
     */
    private void initView() {
        if (type == PRIVACY) {
            initTopNavigation(R.mipmap.ic_return, "隐私政策", null, 1, R.color.colorThenm);
            PrivaceTv.setVisibility(View.VISIBLE);
            AgreeTv.setVisibility(View.GONE);
        }
        if (type == AGREEMENT) {
            initTopNavigation(R.mipmap.ic_return, "用户协议", null, 1, R.color.colorThenm);
            PrivaceTv.setVisibility(View.GONE);
            AgreeTv.setVisibility(View.VISIBLE);
        }
    }

    private void init() {

    }
}
