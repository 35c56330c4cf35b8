/*
 * Shows the signed-in user's page: name, ID, avatar, a settle-in banner and a menu list. initView
 * fills the header first from the saved UserBean, then from a cached UserListBean if one exists,
 * so data appears before any reply. lazyLoad posts HOME_USER_BASE under flag 10011, and every
 * onResume posts APP_CHECK_APPLY under flag 10037. Both replies arrive in onSucceed, which
 * switches on the flag. A 10011 reply caches the user list bean and rebuilds header and menu
 * through updateView. A 10037 reply stores the application status, which decides what a tap on the
 * banner does.
 */
package com.fenvanex.rainbowcity.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.AboutActivity;
import com.fenvanex.rainbowcity.activity.ApplyActivity;
import com.fenvanex.rainbowcity.activity.CollectActivity;
import com.fenvanex.rainbowcity.activity.CommonWebViewActivity;
import com.fenvanex.rainbowcity.activity.FavourableActivity;
import com.fenvanex.rainbowcity.activity.FlowActivity;
import com.fenvanex.rainbowcity.activity.MassageListActivity;
import com.fenvanex.rainbowcity.activity.OrderActivity;
import com.fenvanex.rainbowcity.activity.SetActivity;
import com.fenvanex.rainbowcity.activity.UserActivity;
import com.fenvanex.rainbowcity.adapter.MineAdapter;
import com.fenvanex.rainbowcity.base.BaseFragment;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.bean.UserListBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.FragmentNotificationsBinding;
import com.fenvanex.rainbowcity.help.IMHelper;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.SaveUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的入口
 */

public class MineFragment extends BaseFragment<FragmentNotificationsBinding> implements NetWorkListener {
    /**
     * Replaced with a new instance on every updateView call, built from userListBean.list.
     */
    public MineAdapter mineAdapter;
    /**
     * Latest user details from the cache or from the 10011 reply; updateView reads it without a
     * null check, so it must be set first.
     */
    public UserListBean userListBean;
    /**
     * Application status from the 10037 reply. It stays null until that reply arrives, so a banner
     * tap before then matches no branch and does nothing.
     */
    public String status;

    @Override
    protected void lazyLoad() {
        query();
    }

    @Override
    protected void initView() {
        // Every registered view routes to onClick below, which switches on the view id.
        viewBinding.headIv.setOnClickListener(this);
        viewBinding.textOrder.setOnClickListener(this);
        viewBinding.textColl.setOnClickListener(this);
        viewBinding.textFoll.setOnClickListener(this);
        viewBinding.textMsg.setOnClickListener(this);
        viewBinding.headIv.setOnClickListener(this);
        viewBinding.textOrder.setOnClickListener(this);
        viewBinding.imageRound.setOnClickListener(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header is filled from the login data first; if a cached UserListBean exists,
        // updateView overwrites it with the fuller details.
        UserBean userBean = SaveUtils.getUserBean();
        if (userBean != null) {
            viewBinding.textName.setText(userBean.user_nickname);
            viewBinding.textDate.setText("ID: "+userBean.id);
            Glide.with(getActivity()).load(userBean.avatar).into(viewBinding.headIv);
        }
        userListBean = SaveUtils.getUserListBean();
        if(userListBean != null){
            updateView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_iv:
                Intent intent = new Intent(getContext(), UserActivity.class);
                startActivity(intent);
                break;
            case R.id.text_coll:
                intent = new Intent(getContext(), CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.text_order:
                intent = new Intent(getContext(), OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.text_msg:
                intent = new Intent(getContext(), MassageListActivity.class);
                startActivity(intent);
                break;
            case R.id.image_round:
                // The constant-first equals keeps a null status safe. "-1" and "2" open the
                // application form, "0" shows a wait toast, and "1" hides the banner.
                if (("-1").equals(status) || "2".equals(status)) {
                    intent = new Intent(getContext(), ApplyActivity.class);
                    startActivity(intent);
                }else if("0".equals(status)){
                    ToastUtil.showToast("申请中,请耐心等待...");
                }else if("1".equals(status)){
                    viewBinding.imageRound.setVisibility(View.GONE);
                }
                break;
            case R.id.text_foll:
                intent = new Intent(getContext(), FlowActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the user's base profile; flag 10011 lets onSucceed tell this reply apart from the
     * status check.
     */
    private void query(){
        Map<String,String> map = OkHttpHelp.getParams();
        OkHttpHelp.post(ChatApi.HOME_USER_BASE,map,10011,this);
    }

    /**
     * Called from onResume so the banner reflects the current application status each time the
     * page comes back into view.
     */
    private void queryApple(){
        Map<String,String> map = OkHttpHelp.getParams();
        OkHttpHelp.post(ChatApi.APP_CHECK_APPLY,map,10037,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        queryApple();
    }

    @Override
    public void onSucceed(JSONObject jsonObj, int flag, CommonalityModel model) {
        // A null body, a null model or an empty ret counts as failure, and model.msg is shown when
        // a model exists. Otherwise code "0" means success and any other code shows the message.
        if (jsonObj == null || model == null || Utility.isEmpty(model.ret)) {
            if (model != null) {
                ToastUtil.showToast(model.msg);
            }
        } else {
            if ("0".equals(model.code)) {
                switch (flag){
                    case 10011:
                        // The field is overwritten even when parsing yields nothing. Only a
                        // non-empty result is saved to SaveUtils and drawn.
                        userListBean = JsonParse.getUserListBeanJSON(jsonObj);
                        if(!Utility.isEmpty(userListBean)){
                            SaveUtils.saveUserListBean(userListBean);
                            updateView();
                        }
                        break;
                    case 10037:
                        // Only the status of the first entry in the info array is read.
                        JSONArray jsonArray = jsonObj.optJSONArray("info");
                        JSONObject jsonObject = jsonArray.optJSONObject(0);
                        status = jsonObject.optString("status");
                        // "1" hides the banner and the other three known values show it. Any other
                        // value leaves its visibility as it was.
                        if(("1").equals(status)){
                            viewBinding.imageRound.setVisibility(View.GONE);
                        }else if (("-1").equals(status)||("0").equals(status)||("2").equals(status)) {
                           viewBinding.imageRound.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }else{
                ToastUtil.showToast(model.msg);
            }
        }
        // Reached on every onSucceed path, so the dialog closes whether the reply succeeded or
        // not.
        stopProgressDialog();
    }

    /**
     * Draws name, ID and avatar from userListBean. It then merges ten profile fields into the
     * saved UserBean so other screens can read them from there. The UserBean's id and any field
     * not listed keep their old values.
     */
    private void updateView() {
        viewBinding.textName.setText(userListBean.user_nickname);
        viewBinding.textDate.setText("ID: "+userListBean.id);
        Glide.with(getActivity()).load(userListBean.avatar).into(viewBinding.headIv);
        //数据存到内部，方便使用
        UserBean userBean = SaveUtils.getUserBean();
        if (userBean != null) {
            userBean.avatar = userListBean.avatar;
            userBean.user_nickname = userListBean.user_nickname;
            userBean.sex = userListBean.sex;
            userBean.type = userListBean.type;
            userBean.coin = userListBean.coin;
            userBean.signature = userListBean.signature;
            userBean.mobile = userListBean.mobile;
            userBean.settled_status = userListBean.settled_status;
            userBean.integral = userListBean.integral;
            userBean.consumption = userListBean.consumption;
            SaveUtils.saveUserBean(userBean);
        }
        // The banner image comes from the ruzhu URL in the same reply.
        Glide.with(getActivity()).load(userListBean.ruzhu).into(viewBinding.imageRound);
        mineAdapter = new MineAdapter(getActivity(),userListBean.list);
        viewBinding.recyclerview.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu actions are chosen by position, not by the item's content, so the order of
                // userListBean.list must match. 0 favourable, 1 about, 2 chat with service, 3 and
                // 5 server pages id=1 and id=4, 4 the bundled agree.html asset, 6 settings. Any
                // other position does nothing.
                switch (position){
                    case 0:
                        startActivity(new Intent(getContext(),FavourableActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(),AboutActivity.class));
                        break;
                    case 2:
                        IMHelper.toChatService(getContext());
                        break;
                    case 3:
                        Intent intent1 = new Intent(getContext(),CommonWebViewActivity.class);
                        intent1.putExtra("title",getResources().getString(R.string.agree_detail1));
                        intent1.putExtra("url",ChatApi.BASE_URL+"/appapi/page/detail?id=1");
                        startActivity(intent1);
                        break;
                    case 4:
                        Intent intent = new Intent(getContext(),CommonWebViewActivity.class);
                        intent.putExtra("title",getResources().getString(R.string.agree_detail));
                        intent.putExtra("url","file:///android_asset/agree.html");
                        startActivity(intent);
                        break;
                    case 5:
                        Intent intent2 = new Intent(getContext(),CommonWebViewActivity.class);
                        intent2.putExtra("title",getResources().getString(R.string.private_detail));
                        intent2.putExtra("url",ChatApi.BASE_URL+"/appapi/page/detail?id=4");
                        startActivity(intent2);
                        break;
                    case 6:
                        startActivity(new Intent(getContext(),SetActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onFail() {
        // Failures only close the dialog; the cached header and menu stay on screen.
        stopProgressDialog();
    }

    @Override
    public void onError(Exception ex) {
        stopProgressDialog();
    }
}
