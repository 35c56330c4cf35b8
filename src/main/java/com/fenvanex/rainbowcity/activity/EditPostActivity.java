/*
 * Composes and publishes a question with optional images and at most one video. initData asks the
 * server (10019) for the balance and for whether posting is allowed; query checks that flag and
 * the text, then posts content, thumbs and any video fields (10018) and finishes on success.
 * Picked images are compressed one by one and passed to OssFileUtils with mQServiceCfg. data grows
 * only through EventPhoto events, each non-empty result inserted at the front. A picked video is
 * uploaded through FileUploadManager and its url kept in videoUrl. The EventBus registration in
 * initView is paired with the unregister in onDestroy.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.Jzvd;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.adapter.EditPostAdapter;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.constant.Constant;
import com.fenvanex.rainbowcity.constant.QServiceCfg;
import com.fenvanex.rainbowcity.databinding.ActivityEditPostBinding;
import com.fenvanex.rainbowcity.dialog.BottomListDialog;
import com.fenvanex.rainbowcity.event.EventPhoto;
import com.fenvanex.rainbowcity.help.ImageHelp;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.listener.OnCommonListener;
import com.fenvanex.rainbowcity.listener.OnLuCompressListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.OSUtils;
import com.fenvanex.rainbowcity.utils.OssFileUtils;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.utils.upload.FileUploadManager;
import com.fenvanex.rainbowcity.utils.upload.UploadTask;
import com.fenvanex.rainbowcity.view.GridSpaceItemDecoration;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class EditPostActivity extends BaseActivity<ActivityEditPostBinding> implements NetWorkListener{

    public EditPostAdapter postAdapter;
    /**
     * Starts with one empty entry that stays last, because new entries are inserted at index 0.
     * size() - 1 is therefore the image count.
     */
    public List<String> data = new ArrayList<>();
    /**
     * These two codes tell image results from video results in onActivityResult.
     */
    public static int REQUEST_CODE_CHOOSE = 202;
    public static int REQUEST_CODE_VIDEO = 200;
    public String balance;
    /**
     * is_push and des come from the 10019 response. When is_push is "0", query blocks publishing
     * and shows des.
     */
    public String is_push;
    public String des;
    public String videoUrl;
    /**
     * Passed to every image upload in compressAndUpload.
     */
    public QServiceCfg mQServiceCfg;
    public File file;
    public List<String> mSelected;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        //保持界面随着软键盘的出现而上移
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mQServiceCfg = QServiceCfg.instance(this);
        binding.include.titleTextTv.setText("提问");
        binding.include.titleRightBtn.setText("发布");
        binding.include.titleRightBtn.setOnClickListener(this);
        binding.include.titleLeftBtn.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        // The decoration's column count of 3 matches the grid's span count.
        binding.recyclerview.addItemDecoration(new GridSpaceItemDecoration(3, 8, 8));
        binding.recyclerview.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void initData() {
        // This request opens no progress dialog, although onSucceed still calls stopProgressDialog
        // afterwards.
        queryDetil();
        data.clear();
        // The empty entry is skipped when thumbs are built and is subtracted when the pick limit
        // is computed.
        data.add("");
        postAdapter = new EditPostAdapter(this,data);
        binding.recyclerview.setAdapter(postAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.title_right_btn:
                query();
                break;
        }
    }

    public void queryDetil() {
        Map<String,String> params = OkHttpHelp.getParams();
        OkHttpHelp.post(ChatApi.APP_ASKAND_RELEASE, params, 10019, this);
    }

    public void query() {
        // is_push stays null until the 10019 response arrives; "0".equals(null) is false, so this
        // check passes before then.
        if ("0".equals(is_push)){
            ToastUtil.showToast(des);
            return;
        }
        String desc = binding.editMsg.getText().toString();
        if(Utility.isEmpty(desc)){
            ToastUtil.showToast("问题不能为空");
            return;
        }
        JSONArray array = new JSONArray();
        // Skipping empty entries drops the trailing one. For example, data ["b","a",""] gives
        // thumbs ["b","a"].
        for (int i = 0; i < data.size(); i++){
            if (!Utility.isEmpty(data.get(i)))
                array.put(data.get(i));
        }
        if (!Utility.isEmpty(videoUrl)){
            // A size of 1 means only the empty entry is present, so a video needs at least one
            // image as its cover.
            if (data.size() == 1){
                ToastUtil.showToast("视频封面不能为空");
                return;
            }
        }
        showProgressDialog(EditPostActivity.this,false);
        Map<String,String> params = OkHttpHelp.getParams();
        if (!Utility.isEmpty(videoUrl)){
            params.put("video",videoUrl);
            // Index 0 holds the most recently added image, because onEvent inserts there.
            params.put("video_thumb",data.get(0));
        }
        params.put("thumbs",array.toString());
        params.put("content",desc);
        OkHttpHelp.post(ChatApi.APP_ASKAND_ADD, params, 10018, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int type, CommonalityModel model) {
        // Unlike the failure paths in CourseLableActivity, a failed response here shows no toast
        // and only closes the dialog.
        if (jsonObject != null && model != null && !Utility.isEmpty(model.ret)) {
            if ("0".equals(model.code)) {
                switch (type) {
                    case 10019:
                        JSONArray jsonArray = jsonObject.optJSONArray("info");
                        // Only the first object of the "info" array is read.
                        JSONObject info = jsonArray.optJSONObject(0);
                        if (info != null) {
                            balance = info.optString("balance");
                            is_push = info.optString("is_push");
                            des = info.optString("des");
                            updateView();
                        }
                        break;
                    case 10018:
                        ToastUtil.showToast(model.msg);
                        finish();
                        break;
                }
            }
        }
        stopProgressDialog();
    }

    public void updateView() {
        binding.textCount.setText("积分余额："+balance);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, in which case the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    public void showPhoto() {
        String[] listItems = {"相册", "视频"};
        BottomListDialog.Builder builder = new BottomListDialog.Builder(this);
        builder.addMenuListItem(listItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        int maxSelectable = 9;
                        // The limit of 9 counts images already added. With 4 images, data has 5
                        // entries and 9 - 4 = 5 more may be picked; at 9 images the gallery is not
                        // opened.
                        maxSelectable = maxSelectable - (data.size() - 1);
                        if (maxSelectable > 0) {
                            ImageHelp.get().openPictureChoosePage1(EditPostActivity.this, REQUEST_CODE_CHOOSE, maxSelectable);
                        }
                        break;
                    case 1:
                        // A newly picked video replaces videoUrl only once its upload succeeds.
                        ImageHelp.get().openPicture(EditPostActivity.this, REQUEST_CODE_VIDEO);
                        break;
                }
            }
        });
        builder.show();
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }

    public void req() {

        // showPhoto runs only from onGranted; this callback does not handle a denied request.
        XXPermissions.with(this).permission(SystemTools.getPermissionsList3()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                showPhoto();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside this method, the name data refers to the Intent parameter, which hides the image
        // list field.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            //图片path集合
            mSelected = data.getStringArrayListExtra("result");
            if (mSelected != null) {
                for (int i = 0; i < mSelected.size(); i++) {
                    // Each path is compressed and uploaded independently, so several uploads can
                    // be in progress at once.
                    compressAndUpload(mSelected.get(i));
                }
            }
        } else if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (!Utility.isEmpty(mSelected)){
                // Only the first selected Uri is used.
                file = OSUtils.uriToFileApiQ(mSelected.get(0), EditPostActivity.this);
                if (file != null) {
                    LogUtil.e("filePath=" + file.getPath());
                    upload();
                }
            }
        }
    }

    private void upload() {
        final UploadTask uploadTask = new UploadTask(true);
        uploadTask.filePath = file.getPath();
        List<UploadTask> taskList = Arrays.asList(uploadTask);
        FileUploadManager.uploadFiles(taskList, new OnCommonListener<Boolean>() {
            @Override
            public void execute(Boolean success) {
                // A result that arrives after the activity started finishing is dropped.
                if (isFinishing()) {
                    stopProgressDialog();
                    return;
                }
                // On failure nothing is shown and videoUrl keeps its previous value.
                if (success) {
                    videoUrl = uploadTask.url;
                    binding.jzVideo.setUp(videoUrl, "");
                    binding.jzVideo.setVisibility(View.VISIBLE);
                    LogUtil.e("videoUrl=" + videoUrl);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPhoto event) {
        String result = event.result;
        if (!Utility.isEmpty(result)){
            // Inserting at 0 keeps the empty entry at the end and makes the newest image the
            // cover.
            data.add(0,result);
            postAdapter.setData(data);
        }
    }

    private void compressAndUpload(String mSelectCoverPhotoPath) {
        ImageHelp.compressImageWithLuBan(getApplicationContext(), mSelectCoverPhotoPath,
                Constant.AFTER_COMPRESS_DIR, new OnLuCompressListener() {

                    @Override
                    public void onStart() {
                        // The dialog opened here is closed in onSuccess or onError.
                        showProgressDialog(EditPostActivity.this,false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        String mSelectZiPaiLocalPath = file.getPath();
                        LogUtil.i("mSelectZiPaiLocalPath=" + mSelectZiPaiLocalPath);
                        if (!Utility.isEmpty(mSelectZiPaiLocalPath)) {
                            // An empty compressed path skips the upload but still closes the
                            // dialog.
                            OssFileUtils.uploadCoverFileWithQQ(mSelectZiPaiLocalPath, mQServiceCfg, EditPostActivity.this);
                        }
                        stopProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getApplicationContext(), R.string.choose_picture_failed);
                        stopProgressDialog();
                    }

                });
        stopProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
