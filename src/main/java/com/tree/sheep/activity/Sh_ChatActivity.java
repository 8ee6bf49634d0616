/*
 * Runs one chat room screen for roomID. It reads the current user, shows either the input bar or a
 * join prompt depending on whether a membership row exists, and fetches a random avatar strip for
 * the header. Messages come from the greenDAO store. When this user has none in this room, they
 * are seeded from LocalModel lines paired with fetched avatars and saved. beanList is shared with
 * ChatAdaper, and each send appends a bean, refreshes the adapter and inserts the row. adapter
 * stays null until a load path calls initView, which also arms the hold-to-talk button.
 */
package com.tree.sheep.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.tree.sheep.R;
import com.tree.sheep.adapter.ChatAdaper;
import com.tree.sheep.adapter.UserAdapter;
import com.tree.sheep.base.BaseActivity;
import com.tree.sheep.base.DaoSession;
import com.tree.sheep.base.MyRoomBean;
import com.tree.sheep.base.MyRoomBeanDao;
import com.tree.sheep.bean.ChatMessageBean;
import com.tree.sheep.bean.ChatMessageBeanDao;
import com.tree.sheep.bean.User;
import com.tree.sheep.db.DbSQL;
import com.tree.sheep.model.LocalModel;
import com.tree.sheep.model.UserModel;
import com.tree.sheep.sh_network.NetWordResult;
import com.tree.sheep.sh_network.NetWorkCallBack;
import com.tree.sheep.sh_network.entity.MyUserEn;
import com.tree.sheep.sh_network.request.NetWorkRequest;
import com.tree.sheep.sh_utils.GifSizeFilter;
import com.tree.sheep.sh_utils.GsonUtil;
import com.tree.sheep.sh_utils.MediaUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class Sh_ChatActivity extends BaseActivity {
    /**
     * Both fields are read from Intent extras of the same names; init uses them, so they must be
     * set before it runs.
     */
    @Autowired(name = "title")
    String title;
    @Autowired(name = "roomID")
    int roomID;
    @BindView(R.id.rclv_chatMag)
    RecyclerView chatRecycler;
    @BindView(R.id.layout_record)
    RelativeLayout layout_record;
    @BindView(R.id.tv_voice_tips)
    TextView tv_voice_tips;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.edit_msg)
    EditText edit_msg;

    @BindView(R.id.btn_chat_send)
    TextView btn_chat_send;
    @BindView(R.id.btn_chat_voice)
    Button btn_chat_voice;
    @BindView(R.id.btn_chat_add)
    Button btn_chat_add;
    @BindView(R.id.btn_chat_keyboard)
    Button btn_chat_keyboard;
    @BindView(R.id.btn_speak)
    Button btn_speak;
    /**
     * The input bar, toggled against addTV: init and onClick make it visible once the user belongs
     * to the room.
     */
    @BindView(R.id.include_chat)
    LinearLayout layout;
    @BindView(R.id.add_tv)
    TextView addTV;

    @BindView(R.id.sum_recyclervire)
    RecyclerView sumRecyclerView;

    @BindView(R.id.sum_tv)
    TextView sumTV;

    /**
     * MediaUtils reports a level that indexes these five frames directly, so the level must lie in
     * 0–4.
     */
    private Drawable[] drawable_Anims;// 话筒动画
    /**
     * The recording in progress: set on ACTION_DOWN and handed to sendVoiceMessage on ACTION_UP.
     */
    private File file;
    private ChatAdaper adapter;
    private String cachedir;
    private MediaUtils recorderManager;
    private User user;
    private DaoSession daoSession;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter's backing list. Each load path replaces it, and after that it is only appended
     * to, each append followed by adapter.Update().
     */
    private List<ChatMessageBean> beanList;
    /**
     * Press time of the latest hold-to-talk gesture, compared with endtime to refuse a press
     * within one second of the last release.
     */
    private long starttime;
    /**
     * Release time of the last ACTION_UP. Starting at 0 lets the first press through, and
     * ACTION_CANCEL leaves it unchanged.
     */
    private long endtime;
    /**
     * Duration returned by stopRecorder. -1 means no usable recording and shows the too-short
     * toast instead of sending.
     */
    private int length = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat);
        init();

    }

    private void init() {
        // Write mode, since the send paths, the seeding and the join button all insert through
        // this session.
        daoSession = DbSQL.getInstance().getDaoSession(DbSQL.WRITE);
        // Voice recordings are written under the app-specific external files folder named voice.
        cachedir = getExternalFilesDir("voice").getAbsolutePath();
        user = UserModel.getInstance().getUser();
        initTopNavigation(R.mipmap.ic_return, title, null, 1, R.color.colorThenm);
        layoutManager = new LinearLayoutManager(this);
        initBottomView();

        // Membership is a MyRoomBean row keyed by user id and room. Any such row shows the input
        // bar and hides the join prompt; otherwise the layout keeps its default visibility.
        QueryBuilder<MyRoomBean> builder = daoSession.getMyRoomBeanDao().queryBuilder().where(MyRoomBeanDao.Properties.Id.eq(user.getId()), MyRoomBeanDao.Properties.Roomid.eq(roomID));
        long count = builder.count();
        if (count != 0) {
            layout.setVisibility(View.VISIBLE);
            addTV.setVisibility(View.GONE);
        }

        // Counts only this user's stored messages for this room, so another account sees the room
        // as empty and gets its own seed.
        QueryBuilder<ChatMessageBean> chatBuilder = daoSession.getChatMessageBeanDao().queryBuilder().where(ChatMessageBeanDao.Properties.Roomid.eq(roomID), ChatMessageBeanDao.Properties.Id.eq(user.getId()));
        long chatCount = chatBuilder.count();

        // 初始化人数列表
        initSum();

        // An empty store takes the network seeding path, whose successful inserts make later
        // visits use loadData instead.
        if (chatCount == 0) {
            loadNetwork();
        } else {
            loadData();
        }


    }

    /**
     * Reads this user's stored rows for the room synchronously and builds the list from them right
     * away.
     */
    private void loadData() {
        QueryBuilder<ChatMessageBean> chatBuilder = daoSession.getChatMessageBeanDao().queryBuilder().where(ChatMessageBeanDao.Properties.Roomid.eq(roomID), ChatMessageBeanDao.Properties.Id.eq(user.getId()));
        beanList = chatBuilder.list();
        initView();
    }

    public void loadNetwork() {
        Random random = new Random();
        // nextInt(20) yields 0–19, so id runs from 1 to 20; it is passed as getUserList's first
        // argument.
        int id = random.nextInt(20) + 1;
        List<String> listdata = LocalModel.getChatData();

        NetWorkRequest.getUserList(id, listdata.size(), 0, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {
                int size = listdata.size();
                String data = netWordResult.getData();
                // 赋值请求头像
                List<MyUserEn> list = GsonUtil.GsonToList(data, MyUserEn.class);
                beanList = new ArrayList<>();
                for (int i = 0; i < listdata.size(); i++) {
                    ChatMessageBean bean = new ChatMessageBean();
                    MyUserEn en = list.get(i);
                    bean.setRoomid(roomID);
                    bean.setId(user.getId());
                    bean.setType(34);
                    bean.setUserid(en.getUserId());
                    bean.setHeadurl(en.getFace());
                    bean.setMessage(listdata.get(i));
                    daoSession.getChatMessageBeanDao().insert(bean);
                    beanList.add(bean);
                }
                // initView runs only after every line has been inserted and added to beanList.
                initView();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String s) {
                mToast("网络异常！");
                // The room opens empty, so messages can still be sent; the next visit to an empty
                // room seeds it again.
                beanList = new ArrayList<>();
                initView();
            }

            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }
        }));
    }

    /**
     * Creates a fresh ChatAdaper over the current beanList. Once set, a non-null adapter is what
     * lets sendMessage, sendRemoteImageMessage and scrollToBottom proceed. It also installs the
     * hold-to-talk listener, so no recording can start before a load path finishes.
     */
    public void initView() {
        adapter = new ChatAdaper(Sh_ChatActivity.this, beanList);
        chatRecycler.setAdapter(adapter);
        chatRecycler.setLayoutManager(layoutManager);
        adapter.Update();
        initVoiceView();
    }

    /**
     * Touching the field scrolls to the latest message, and its contents decide whether the send
     * button or the voice button shows.
     */
    private void initBottomView() {
        // 按下输入框时把RecyclerView滑到底部
        edit_msg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both press and release scroll. Returning false leaves focus, cursor and keyboard
                // handling to the EditText.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    scrollToBottom();
                }
                return false;
            }
        });
        edit_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, including the clear in sendMessage, which is how a sent
                // text message ends up scrolled into view.
                scrollToBottom();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    btn_chat_send.setVisibility(View.VISIBLE);
                    btn_chat_keyboard.setVisibility(View.GONE);
                    btn_chat_voice.setVisibility(View.GONE);
                } else {
                    // Empty text restores the voice button and hides send and keyboard, but only
                    // when voice is not already visible, so repeated empty edits change nothing.
                    if (btn_chat_voice.getVisibility() != View.VISIBLE) {
                        btn_chat_voice.setVisibility(View.VISIBLE);
                        btn_chat_send.setVisibility(View.GONE);
                        btn_chat_keyboard.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }

    /**
     * Called from initView. It fetches the shared MediaUtils instance and binds its level callback
     * to this screen's frames.
     */
    private void initVoiceView() {
        recorderManager = MediaUtils.getInstance();
        initVoiceAnimRes();
        initRecordManager();
        btn_speak.setOnTouchListener(new VoiceTouchListener());
    }

    /**
     * Hold-to-talk: pressing starts recording to a new file, dragging above the button arms
     * cancel, and releasing either cancels or sends.
     */
    class VoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    starttime = System.currentTimeMillis();
                    // A press within 1000 ms of the last release is refused with a toast and
                    // starts no recording. A release at 5000 and a press at 5800 gives 800 ≤ 1000
                    // and is refused; a press at 6200 gives 1200 and proceeds.
                    if(Math.abs(endtime-starttime)<=1000){
                        Toast.makeText(Sh_ChatActivity.this,"请长按",Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    Log.e("开始录音", "准备");
                    layout_record.setVisibility(View.VISIBLE);
                    tv_voice_tips.setText("松开手指，取消发送");

                    // 开始录音
                    recorderManager.initRecorder();
                    // A millisecond timestamp gives each recording its own .amr file under
                    // cachedir.
                    String fileName = System.currentTimeMillis() + ".amr";
                    file = new File(cachedir, fileName);
                    recorderManager.startRecorder(file.getAbsolutePath());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    Log.e("录音-->","ACTION_MOVE");
                    // getY is relative to the button's top edge, so a value below -10 means the
                    // finger is more than 10 pixels above the button.
                    if (event.getY() < -10) {
                        tv_voice_tips.setText("手指松开，取消发送");
                        tv_voice_tips.setTextColor(Color.RED);
                    } else {
                        tv_voice_tips.setText("手指上滑，取消发送");
                        tv_voice_tips.setTextColor(Color.WHITE);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    Log.e("录音--》","ACTION_UP");
                    endtime = System.currentTimeMillis();
                    layout_record.setVisibility(View.INVISIBLE);
                    try {
                        // The same -10 threshold as in ACTION_MOVE picks cancel or send, so the
                        // tip shown at release matches the outcome.
                        if (event.getY() < -10) {
                            // 取消录音
                            recorderManager.cancelRecording();
                        } else {
                            // 发送录音
                            length = recorderManager.stopRecorder();
                            if (length != -1) {
                                sendVoiceMessage(file, length);

                            } else {
                                layout_record.setVisibility(View.GONE);
                                showShortToast().show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                // A cancelled gesture discards the recording like an upward release, but it does
                // not update endtime.
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    layout_record.setVisibility(View.INVISIBLE);
                    recorderManager.cancelRecording();
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * 动画
     */
    private void initVoiceAnimRes() {
        drawable_Anims = new Drawable[]{getResources().getDrawable(R.mipmap.chat_icon_voice2),
                getResources().getDrawable(R.mipmap.chat_icon_voice3),
                getResources().getDrawable(R.mipmap.chat_icon_voice4),
                getResources().getDrawable(R.mipmap.chat_icon_voice5),
                getResources().getDrawable(R.mipmap.chat_icon_voice6)};
    }

    private void initRecordManager() {

        // 录音回调
        recorderManager.setonClickMediaRecorder(new MediaUtils.onClickMediaRecorder() {

            @Override
            public void UpdataMediaRecorder(int level) {
                // Runs whenever MediaUtils reports a level and swaps in the matching microphone
                // frame.
                iv_record.setImageDrawable(drawable_Anims[level]);
            }
        });
    }

    /**
     * Checks only RECORD_AUDIO; voice mode needs no storage grant.
     */
    private boolean getPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 2 is microphone and code 4 is the album. A denial asks again only while the
     * system still shows the request. A grant on 4 opens the album, but a grant on 2 needs another
     * tap on the voice button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                        2);
            }
        }
        if (requestCode == 4) {
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                4);
                    }
                } else {
                    openAlbum();
                }
            }
        }

    }

    /**
     * Picks exactly one image through Matisse, with GifSizeFilter given 320, 320 and 5 × K × K.
     * The pick returns to onActivityResult under request code 4, the same code the album
     * permission uses.
     */
    private void openAlbum() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(4);
    }

    /**
     * 录音时间太短时Toast显示
     */
    private Toast showShortToast() {
        // Shown when stopRecorder reports -1.
        return Toast.makeText(this, "语言不建议少于1秒", Toast.LENGTH_SHORT);
    }

    /**
     * The runtime check applies only from API 23. Older versions grant storage at install, so the
     * album opens directly.
     */
    @OnClick(R.id.btn_chat_add)
    public void onAddClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAlbum();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        4);
            }
        } else {
            openAlbum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Since maxSelectable is 1, only the first Uri is taken, and its string form becomes the
        // message body.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            List<Uri> uris = Matisse.obtainResult(data);
            Uri uri = uris.get(0);
            sendRemoteImageMessage(uri.toString());
        }
    }

    /**
     * With the permission granted, the text field is swapped for the speak button and the keyboard
     * is dismissed. Without it, the method only asks and leaves the bar unchanged.
     */
    @OnClick(R.id.btn_chat_voice)
    public void onVoiceClick(View v) {
        if (getPermissions()) {
            edit_msg.setVisibility(View.GONE);
            btn_chat_voice.setVisibility(View.GONE);
            btn_chat_keyboard.setVisibility(View.VISIBLE);
            btn_speak.setVisibility(View.VISIBLE);
            hideSoftInput();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    2);
        }
    }

    @OnClick(R.id.btn_chat_keyboard)
    public void onKeyClick(View v) {
        showEditState(false);
    }

    @OnClick(R.id.btn_chat_send)
    public void onSendClick(View v) {
        sendMessage();
    }

    /**
     * Restores text mode, undoing onVoiceClick's swap. onKeyClick passes false, so the keyboard is
     * raised.
     */
    private void showEditState(boolean emptyText) {
        edit_msg.setVisibility(View.VISIBLE);
        btn_chat_keyboard.setVisibility(View.GONE);
        btn_chat_voice.setVisibility(View.VISIBLE);
        btn_speak.setVisibility(View.GONE);
        edit_msg.requestFocus();
        // 根据参数显示或隐藏软键盘
        if (emptyText == false) {
            showSoftInputView();
        } else {
            hideSoftInput();
        }
    }

    /**
     * 设置软键盘弹起
     */
    public void showSoftInputView() {
        // Raises the keyboard only when softInputMode equals SOFT_INPUT_STATE_HIDDEN exactly and
        // some view has focus. In any other mode nothing happens, and a mode that also carries
        // adjust flags does not count as equal.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .showSoftInput(edit_msg, 0);
        }
    }

    // 发送文本消息
    private void sendMessage() {
        // The order matters. The bean joins the list and the adapter refreshes before the field is
        // cleared. The clear then fires the TextWatcher, which scrolls to the new row and switches
        // the bar back to the voice button.
        String sendMessage = edit_msg.getText().toString();
        // Any non-empty text is sent, including text that is only spaces. Until the messages have
        // loaded the text stays in the field.
        if (sendMessage.length() > 0 && adapter != null) {
            // Text messages set no userid or headurl, unlike the seeded ones.
            ChatMessageBean bean = new ChatMessageBean();
            bean.setRoomid(roomID);
            bean.setType(35);
            bean.setMessage(sendMessage);
            bean.setId(user.getId());
            beanList.add(bean);
            adapter.Update();
            edit_msg.setText("");
            daoSession.getChatMessageBeanDao().insert(bean);
        }
    }

    // 发送远程图片
    public void sendRemoteImageMessage(String s) {
        // 消息列表尚未加载完成时不发送
        if (adapter == null) {
            return;
        }
        // Stored and shown like a text message, with the picked image's Uri string as the body,
        // then scrolled into view.
        ChatMessageBean bean = new ChatMessageBean();
        bean.setRoomid(roomID);
        bean.setType(18);
        bean.setMessage(s);
        bean.setId(user.getId());
        beanList.add(bean);
        adapter.Update();
        daoSession.getChatMessageBeanDao().insert(bean);
        scrollToBottom();
    }

    public void sendLocalImageMessage() {

    }

    // 发送语音
    private void sendVoiceMessage(File file, int time) {

        // There is no adapter check here. This is reached only from VoiceTouchListener, which
        // initView installs after adapter is set. The file path and the recorded duration go into
        // the bean.
        ChatMessageBean bean = new ChatMessageBean();
        bean.setRoomid(roomID);
        bean.setType(52);
        bean.setVoiceurl(file.getAbsolutePath());
        bean.setSize(time);
        bean.setId(user.getId());
        beanList.add(bean);
        adapter.Update();
        daoSession.getChatMessageBeanDao().insert(bean);
        scrollToBottom();
    }

    // 滚动RecyclerView到底部
    private void scrollToBottom() {
        // 消息列表尚未加载完成时不滚动
        if (adapter == null) {
            return;
        }
        // Targets the last index, so a list of 12 messages scrolls to position 11.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    @OnClick(R.id.add_tv)
    public void onClick() {
        // insertOrReplace replaces a row with the same key rather than failing, so tapping join
        // twice is harmless.
        MyRoomBean bean = new MyRoomBean(user.getId(), roomID);
        daoSession.getMyRoomBeanDao().insertOrReplace(bean);
        layout.setVisibility(View.VISIBLE);
        addTV.setVisibility(View.GONE);
    }

    private void initSum() {
        Random random = new Random();
        // id runs 1–10 and size 3–5, since nextInt(3) gives 0–2. The label shows the number of
        // users actually returned, not size.
        int id = random.nextInt(10) + 1;
        int size = random.nextInt(3) + 3;
        NetWorkRequest.getUserList(id, size, 0, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onSuccess(NetWordResult netWordResult) throws JSONException {
                String data = netWordResult.getData();
                // 赋值请求头像
                List<MyUserEn> list = GsonUtil.GsonToList(data, MyUserEn.class);
                sumTV.setText("此刻" + list.size() + "人");
                // This local list shadows the beanList field, so the chat messages are untouched.
                List<String> beanList = new ArrayList<>(list.size());
                for (MyUserEn myUserEn : list) {
                    beanList.add(myUserEn.getFace());
                }
                initsumMan(beanList);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String s) {
                // On failure only a toast appears, and the count label and avatar row keep their
                // layout defaults.
                mToast("网络异常！");
            }

            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }
        }));
    }

    /**
     * Shows the avatar URLs in a horizontal, non-reversed row with its own UserAdapter, separate
     * from the chat adapter field.
     */
    private void initsumMan(List<String> beanList) {
        UserAdapter adapter = new UserAdapter(this, beanList);
        sumRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sumRecyclerView.setLayoutManager(manager);
    }


}
