/*
 * Hosts three tab fragments in one container and switches tabs by hiding the current fragment and
 * showing the chosen one, keeping the matching bottom icon selected. Icon clicks map to indices
 * 0–2 in onClick, and showFragment updates the shared fragments array and currentIndex. When the
 * config's back state is 1, onCreate opens a DialogLoadBean 600 ms after creation; its button
 * starts a DownloadApk for the config's face value. Each resume empties the myCache folder, and a
 * new intent carrying singout=true signs the user out and opens the login screen.
 */
package com.tree.sheep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.tree.sheep.R;
import com.tree.sheep.activity.fragment.ConversationFragemt;
import com.tree.sheep.activity.fragment.MyFragemt;
import com.tree.sheep.activity.fragment.QiuFragemt;
import com.tree.sheep.base.BaseActivity;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_dialog.DialogLoadBean;
import com.tree.sheep.sh_utils.ConfigUtil;
import com.tree.sheep.sh_utils.DeleteDir;
import com.tree.sheep.sh_utils.DownloadApk;

public class MainActivity extends BaseActivity {

    @BindViews({R.id.qiu_iv,R.id.conversation_iv,R.id.my_iv})
    ImageView[] views;
    /**
     * Indexed like views: 0 is qiu_iv, 1 is conversation_iv and 2 is my_iv. Each fragment is added
     * with its index as its tag, which initBottomView uses to find it again after a restore.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0, matching the tab that initBottomView shows.
     */
    private int currentIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initBottomView();
        all(0);
        if(ConfigUtil.config().getBackState()==1){
            // The Handler is created on the main thread during onCreate, so LoadDialog also runs
            // on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadDialog();
                }
            }, 600);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the myCache folder under the cache dir is
        // emptied each time the activity comes back to the foreground.
        new DeleteDir().deleteDirectory(getCacheDir()+"/myCache");
    }

    private void LoadDialog() {
        // The third argument is true only when the force state is 0.
        DialogLoadBean dialogLoadBean = new DialogLoadBean(this, ConfigUtil.config().getBackFace(), ConfigUtil.config().getForceState()==0, new DialogLoadBean.OnClickListener() {
            @Override
            public void onClick() {
                DownloadApk downloadApk =new DownloadApk(ConfigUtil.config().getFace(),MainActivity.this);
                downloadApk.satrt();
            }
        });
        dialogLoadBean.builder().show();
    }


    private void initBottomView() {
        fragments = new Fragment[]{ new QiuFragemt(), new ConversationFragemt(), new MyFragemt() };
        // After a restore the fragment manager already holds the tabs visited before; they are
        // reused and hidden, so tab 0 is again the only one shown.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
                ft.hide(restored);
            }
        }
        views[0].setSelected(true);
        // On a fresh start tab 0 is not yet in the manager, so it is added with tag "0"; after a
        // restore it is already there and is only shown.
        if (!fragments[0].isAdded()) {
            ft.add(R.id.fragment_layout, fragments[0], "0");
        }
        ft.show(fragments[0]).commit();

    }

    @OnClick({R.id.qiu_iv,R.id.conversation_iv,R.id.my_iv})
    public void onClick(View view) {

        // An unknown id keeps this default, so it shows the first tab.
        int index = 0;
        switch (view.getId()) {
            case R.id.qiu_iv:
                index = 0;
                break;
            case R.id.conversation_iv:
                index = 1;
                break;
            case R.id.my_iv:
                index = 2;
                break;
            default:
                break;
        }
        showFragment(index);

    }

    private void showFragment(int index) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Clicking the tab already shown skips the hide and add steps, so only show and commit
        // run. Example: with currentIndex 0 and index 2, icon 0 is deselected, fragment 0 is
        // hidden, fragment 2 is added with tag "2" on first use, and then it is shown and icon 2
        // is selected.
        if (index != currentIndex){
            views[currentIndex].setSelected(false);
            ft.hide(fragments[currentIndex]);

            // Fragments are added only on their first visit, so a tab never opened is never placed
            // in the manager.
            if ( !fragments[index].isAdded() ) {
                ft.add(R.id.fragment_layout, fragments[index], String.valueOf(index));
            }
        }
        ft.show(fragments[index]).commit();
        views[index].setSelected(true);

        currentIndex = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // A missing extra defaults to false, so only an explicit true signs the user out.
            boolean singout = intent.getBooleanExtra("singout", false);
            if (singout) {
                UserModel.getInstance().SignOut();
                startActivity(Sh_LoginActivity.class,null,true);
            }
        }
    }



}
