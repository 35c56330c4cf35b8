/*
 * Edits the current user's nickname, sex and avatar, starting from the UserBean stored by
 * SaveUtils. Tapping the avatar requests permissions and opens an image picker; each picked path
 * is compressed and handed to OssFileUtils for upload. The avatar field is replaced whenever an
 * EventPhoto with a non-empty result is posted on EventBus. Saving posts the three fields as one
 * JSON string, and a successful reply is written back into the stored UserBean. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.constant.Constant;
import com.fenvanex.rainbowcity.constant.QServiceCfg;
import com.fenvanex.rainbowcity.databinding.ActivityUserBinding;
import com.fenvanex.rainbowcity.dialog.BottomListDialog;
import com.fenvanex.rainbowcity.event.EventPhoto;
import com.fenvanex.rainbowcity.help.ImageHelp;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.listener.OnLuCompressListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.OssFileUtils;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.SystemTools;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserActivity extends BaseActivity<ActivityUserBinding> implements NetWorkListener {

    /**
     * Request code passed to the picker and matched again in onActivityResult.
     */
    public static int REQUEST_CODE_CHOOSE = 0xCA;
    public List<String> mSelected;
    /**
     * "1" is shown as 男 and "2" as 女, as set by showSexDialog. It starts from the stored user's
     * sex and is sent as "sex" when saving.
     */
    public String sexindex;
    /**
     * Avatar value sent when saving. It starts from the stored user's avatar and is replaced by a
     * non-empty EventPhoto result.
     */
    public String avatar;
    /**
     * Created in initData and passed to every avatar upload.
     */
    public QServiceCfg mQServiceCfg;

    @Override
    public void initView() {
        // Registration is needed for onEvent to receive EventPhoto posts; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Pans the window instead of resizing it when the keyboard opens over the nickname field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.include.titleTextTv.setText("编辑资料");

        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.headIv.setOnClickListener(this);
        binding.textSex.setOnClickListener(this);
        binding.textLogin.setOnClickListener(this);


    }

    @Override
    public void initData() {
        mQServiceCfg = QServiceCfg.instance(this);


        UserBean userBean = SaveUtils.getUserBean();
        if (userBean != null) {
            binding.editMsg.setText(userBean.user_nickname);
            Glide.with(this).load(userBean.avatar).into(binding.headIv);
            sexindex = userBean.sex;
            avatar = userBean.avatar;
            // Any sex value other than "1", including null, is shown as 女.
            if ("1".equals(userBean.sex)) {
                binding.textSex.setText("男");
            } else {
                binding.textSex.setText("女");
            }

        }

    }

    /**
     * Rejects an empty nickname, then packs nickname, sex and avatar into one JSON object sent as
     * the single "fields" parameter. With org.json, putting a null value removes the key, so a
     * null sexindex or avatar is left out of the JSON.
     */
    private void query() {

        String nick_name = binding.editMsg.getText().toString();


        if (Utility.isEmpty(nick_name)) {
            ToastUtil.showToast("昵称不能为空");
            return;
        }

        JSONObject   jsonObject=new JSONObject();
        try {
            jsonObject.put("user_nickname", nick_name);
            jsonObject.put("sex", sexindex);
            jsonObject.put("avatar", avatar);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so the save never proceeds with a partly built
            // object.
            throw new RuntimeException(e);
        }


        showProgressDialog(this, false);


        Map<String, String> map = OkHttpHelp.getParams();
        map.put("fields", jsonObject.toString());


        OkHttpHelp.post(ChatApi.APP_USER_APP, map, 10046, this);
    }

    @Override
    public void onSucceed(JSONObject obj, int requestCode, CommonalityModel jsonBean) {
        if (obj == null || jsonBean == null || Utility.isEmpty(jsonBean.ret)) {
            ToastUtil.showToast(jsonBean.msg);
        } else {
            String code = jsonBean.code;
            if ("0".equals(code)) {
                switch (requestCode) {
                    case 10046:
                        ToastUtil.showToast(jsonBean.msg);
                        // The server reply, not the values in the form, is what gets saved
                        // locally.
                        updateView(obj);

                        break;


                }
            } else {
                ToastUtil.showToast(jsonBean.msg);
            }
        }
        stopProgressDialog();
    }


    private void updateView(JSONObject obj) {

        // Expects an "info" array whose first element holds the updated profile.
        JSONObject infoObj = obj.optJSONArray("info").optJSONObject(0);

        UserBean userBean = SaveUtils.getUserBean();
        // The local profile changes only when a stored user exists; saveUserBean persists the four
        // updated fields.
        if (userBean != null) {
            userBean.user_nickname = infoObj.optString("user_nickname");
            userBean.sex = infoObj.optString("sex");
            userBean.avatar = infoObj.optString("avatar");
            userBean.avatar_thumb = infoObj.optString("avatar_thumb");


            SaveUtils.saveUserBean(userBean);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_btn) {
            finish();
        } else if (id == R.id.head_iv) {

            req();

        } else if (id == R.id.text_sex) {
            showSexDialog();
        } else if (id == R.id.text_login) {
            query();

        }
    }


    public void req() {
        // Only the granted callback is handled, so the picker opens only after permissions are
        // granted; a denial does nothing here.
        XXPermissions.with(this)
                .permission(SystemTools.getPermissionsList1())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {

                        ImageHelp.get().openPictureChoosePage2(UserActivity.this, REQUEST_CODE_CHOOSE, 1);


                    }
                });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPhoto event) {
        // An empty result is ignored, keeping the current avatar and image.
        if (!Utility.isEmpty(event.result)){
            avatar=event.result;
        Glide.with(this).load(avatar).into(binding.headIv);}

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK is handled; every path in the "result" list is
        // compressed and uploaded in turn.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = data.getStringArrayListExtra("result");
            if (mSelected != null) {
                for (int i = 0; i < mSelected.size(); i++) {
                    String mSelectLocalPath = mSelected.get(i);
                    compressAndUpload(mSelectLocalPath);

                }


            }
        }

    }

    //上传图片
    private void compressAndUpload(String mSelectLocalPath) {


        // Compressed output goes to Constant.AFTER_COMPRESS_DIR; the callbacks show the progress
        // dialog at start and hide it on success or error.
        ImageHelp.compressImageWithLuBan(getApplicationContext(), mSelectLocalPath, Constant.AFTER_COMPRESS_DIR, new OnLuCompressListener() {
            @Override
            public void onStart() {
                showProgressDialog(UserActivity.this, false);
            }

            @Override
            public void onSuccess(File file) {
                String mSelectZiPaiLocalPath = file.getPath();
                LogUtil.i("mSelectZiPaiLocalPath=" + mSelectZiPaiLocalPath);

                // Only a non-empty compressed path is uploaded, using the config created in
                // initData.
                if (!Utility.isEmpty(mSelectZiPaiLocalPath)) {

                    OssFileUtils.uploadCoverFileWithQQ(mSelectZiPaiLocalPath, mQServiceCfg, UserActivity.this);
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


    /**
     * The tapped index selects the label; 男 maps to "1" and any other choice to "2". The new value
     * is only sent when the user saves.
     */
    public void showSexDialog() {
        String string[] = {"男", "女"};

        BottomListDialog.Builder builder = new BottomListDialog.Builder(this);
        builder.addMenuListItem(string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                binding.textSex.setText(string[which]);

                if (string[which].equals("男")) {
                    sexindex = "1";

                } else {
                    sexindex = "2";

                }

            }
        });
        builder.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity no longer receives
        // EventPhoto posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail() {
        stopProgressDialog();
    }

    @Override
    public void onError(Exception e) {
        stopProgressDialog();
    }


}
