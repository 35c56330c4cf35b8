/*
 * Loads one question by the id from the intent, shows its text together with a video or an image
 * grid, and lists its answers. The user can reply to the question, reply to a chosen answer, adopt
 * an answer, or delete their own question. Each request is posted through OkHttpHelp with a
 * numeric tag, and onSucceed dispatches on that tag. ansId and askId hold the shared reply target:
 * showInput sets them, sendAnswer reads them, and a successful send clears them. A progress dialog
 * is shown before each request and stopped in every callback. Video playback is released on pause,
 * and back presses go to the player first.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.CommentAdapter;
import com.fenvanex.rainbowcity.adapter.PhotoAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.AskInfo;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.ConmmentBean;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityAnswerDetilsBinding;
import com.fenvanex.rainbowcity.dialog.BottomListDialog;
import com.fenvanex.rainbowcity.dialog.InputDialogFragment;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.view.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * 详情
 *
 */
public class AnswerDetilActivity extends BaseActivity<ActivityAnswerDetilsBinding> implements NetWorkListener, InputDialogFragment.OnTextSendListener {
    /**
     * Parsed from the tag 10011 response; updateView reads it.
     */
    public AskInfo askInfo;
    /**
     * The question id from the intent, used for the detail request, the answer list, the delete
     * menu and plain replies.
     */
    public String id;
    /**
     * Replaced wholesale by the list parsed from each tag 10015 response.
     */
    public List<ConmmentBean> beans = new ArrayList<>();
    /**
     * ansId and askId are non-empty only after showInput picks an answer; while they are empty,
     * replies go to the question itself.
     */
    public String ansId = "";
    public String askId = "";

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //输入法弹出时平移窗口
        binding.titleTextTv.setText("问答详情");
        binding.titleLeftBtn.setOnClickListener(this);
        // Images are laid out in three columns, and the decoration is given the same column count
        // with 8 for both spacing values.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerview.addItemDecoration(new GridSpaceItemDecoration(3, 8, 8));
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        binding.imageDel.setOnClickListener(this);
        binding.textSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");

        // Both requests go out at once; their responses arrive separately and are told apart by
        // tag.
        query();
        getListAnswer();
    }

    /***
     * 获取回答详情
     */
    private void query() {
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("id", id);
        OkHttpHelp.post(ChatApi.HOME_ASKAND_DETIL, params, 10011, this);
    }

    /***
     * 删除
     */
    public void delete(String id) {
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        // The parameter, not the field, is sent; showDel passes the question id into it.
        params.put("id", id);
        OkHttpHelp.post(ChatApi.HOME_DEL_ASK, params, 10009, this);
    }

    /***
     * 获取回答列表
     */
    private void getListAnswer() {
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("askid", id);
        OkHttpHelp.post(ChatApi.HOME_ASKAND_DETIL1, params, 10015, this);
    }

    /***
     * //采纳
     */
    public void getAdoptAnswer(String id) {
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("id", id);
        // On success, the tag 10016 case reloads the answer list so the adopted state shows.
        OkHttpHelp.post(ChatApi.HOME_ASKAND_ADOPT, params, 10016, this);
    }

    /***
     * 回复提问
     */
    public void sendAnswer() {
        String str = binding.editMsg.getText().toString();
        if (Utility.isEmpty(str)) {
            ToastUtil.showToast("回复不能为空");
            return;
        }
        // The keyboard is closed before the progress dialog appears.
        SystemTools.closeKeybord(this);
        showProgressDialog(this, false);
        Map<String, String> params = OkHttpHelp.getParams();
        // Replying to an answer sends both its id and its own askid. For example, an answer with
        // id "7" and askid "3" sends ansid=7 and askid=3. Otherwise askid is the question id.
        if (!Utility.isEmpty(ansId)) {
            params.put("ansid", ansId);
            params.put("askid", askId);
        } else {
            params.put("askid", id);
        }
        params.put("content", str);
        OkHttpHelp.post(ChatApi.HOME_ASKAND_ADD, params, 10017, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel bean) {
        // There is no early return, so the stopProgressDialog call at the end runs on every path.
        if (jsonObject == null || bean == null || Utility.isEmpty(bean.ret)) {
            ToastUtil.showToast(bean.msg);
        } else if ("0".equals(bean.code)) {
            switch (tag) {
                case 10009:
                    ToastUtil.showToast(bean.msg);
                    finish();
                    break;
                case 10011:
                    // The whole response is parsed; a null result leaves the view unchanged.
                    askInfo = FastJsonBean.getAskInfoJson(jsonObject.toString());
                    if (askInfo != null) {
                        updateView();
                    }
                    break;
                case 10015:
                    beans = FastJsonBean.getConmmentBeanJSon(jsonObject.toString());
                    // An empty list skips setAdapter, so any previously shown answers stay on
                    // screen.
                    if (!Utility.isEmpty(beans)) {
                        setAdapter();
                    }
                    break;
                case 10016:
                    ToastUtil.showToast(bean.msg);
                    getListAnswer();
                    break;
                case 10017:
                    // Clearing the target and hint means the next send goes to the question again.
                    askId = "";
                    ansId = "";
                    binding.editMsg.setHint("说点什么");
                    binding.editMsg.setText("");
                    ToastUtil.showToast(bean.msg);
                    getListAnswer();
                    break;
            }
        } else {
            ToastUtil.showToast(bean.msg);
        }
        stopProgressDialog();
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back, for example by leaving fullscreen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops every player so playback does not continue in the background.
        Jzvd.releaseAllVideos();
    }

    private void setAdapter() {
        // A new adapter is built on each load rather than updating the old one.
        CommentAdapter adapter = new CommentAdapter(this, beans);
        binding.rvMsg.setAdapter(adapter);
    }

    private void updateView() {
        UserBean userBean = SaveUtils.getUserBean();
        // The delete icon shows only when a user is saved and that user asked the question.
        // Otherwise it is hidden.
        if (userBean != null && userBean.id.equals(askInfo.uid)) {
            binding.imageDel.setVisibility(View.VISIBLE);
        } else {
            binding.imageDel.setVisibility(View.GONE);
        }
        Glide.with(this).load(askInfo.uinfo.avatar).into(binding.headIv);
        binding.textName.setText(askInfo.uinfo.user_nickname);
        binding.textDate.setText(askInfo.add_time);
        binding.textDesc.setText(askInfo.content);
        // A video takes precedence over images: the grid is hidden, the first thumb becomes the
        // poster, and playback starts at once.
        if (!Utility.isEmpty(askInfo.video)) {
            binding.jzVideo.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            binding.jzVideo.setUp(askInfo.video, "");
            binding.jzVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The size check guards get(0) when a video has no thumbs.
            if (askInfo.thumbs.size() > 0) {
                Glide.with(this).load(askInfo.thumbs.get(0)).into(binding.jzVideo.posterImageView);
            }
            binding.jzVideo.startVideo();
        } else {
            binding.jzVideo.setVisibility(View.GONE);
            // With no video and no thumbs, the grid's visibility is left as the layout set it.
            if (askInfo.thumbs.size() > 0) {
                binding.recyclerview.setVisibility(View.VISIBLE);
                PhotoAdapter adapter = new PhotoAdapter(AnswerDetilActivity.this, askInfo.thumbs);
                binding.recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(AnswerDetilActivity.this, PhotoActivity.class);
                        // The whole thumb list and the tapped index are passed, so the viewer can
                        // open at that image.
                        intent.putExtra("strings", (Serializable) askInfo.thumbs);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.title_left_btn) {
            finish();
        } else if (viewId == R.id.text_send) {
            sendAnswer();
        } else if (viewId == R.id.image_del) {
            // Delete always targets this screen's question id.
            showDel(id);
        }
    }

    /**
     * Text from the input dialog is ignored here; replies are sent from editMsg instead.
     */
    @Override
    public void onTextSend(String msg) {

    }

    /***
     * 展示输入框
     */
    public void showInput(ConmmentBean bean) {
        // These values make the next sendAnswer reply to this answer, and the hint shows whom the
        // reply is addressed to.
        ansId = bean.id;
        askId = bean.askid;
        binding.editMsg.setHint("@" + bean.uinfo.user_nickname);
        SystemTools.showBord(this, binding.editMsg);
    }

    /***
     * 展示删除
     */
    public void showDel(final String id) {
        String[] menus = {"删除提问"};
        BottomListDialog.Builder builder = new BottomListDialog.Builder(AnswerDetilActivity.this);
        builder.addMenuListItem(menus, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The menu has one entry, so only index 0 triggers the delete.
                if (which == 0) {//删除
                    delete(id);
                }
            }
        }).show();
    }
}
