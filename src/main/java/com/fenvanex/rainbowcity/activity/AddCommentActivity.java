/*
 * Shows the item being commented on and posts a star rating with a text comment for it. The item
 * comes from a CourseBean or from the first goods entry of an OrderBean, both read from the
 * intent. Pressing the send view checks the text, builds courseid, star and content parameters and
 * posts them under tag 10026. A successful response with code "0" shows the server message and
 * closes the screen.
 */
package com.fenvanex.rainbowcity.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.OrderBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityAddCommentBinding;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.Map;

import org.json.JSONObject;

/***
 *评论
 *
 */
public class AddCommentActivity extends BaseActivity<ActivityAddCommentBinding> implements NetWorkListener {
    /**
     * Both are filled from intent extras in initData, and either may be null.
     */
    public CourseBean courseBean;
    public OrderBean orderBean;

    @Override
    public void initView() {
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.include.titleTextTv.setText("评论");
        binding.textLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When both extras are present, the order block runs second, so its values overwrite the
        // course values on screen.
        courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        if (courseBean != null) {
            Glide.with(this).load(courseBean.thumb).into(binding.imageRound);
            binding.textName.setText(courseBean.name);
            binding.textType.setText(courseBean.lesson);
            binding.textPrice.setText(courseBean.payval);
            // Type "1" gets the class icon and types "2" to "4" get the time icon. Any other value
            // keeps whatever drawable the layout already set.
            switch (courseBean.type) {
                case "1":
                    binding.textType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_class, 0, 0, 0);
                    break;
                case "2":
                case "3":
                case "4":
                    binding.textType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time, 0, 0, 0);
                    break;
            }
        }
        if (orderBean != null) {
            // Only the first goods entry is read, so goods must hold at least one item.
            Glide.with(this).load(orderBean.goods.get(0).thumb).into(binding.imageRound);
            binding.textName.setText(orderBean.goods.get(0).name);
            binding.textType.setText(orderBean.goods.get(0).lesson);
            binding.textPrice.setText(orderBean.goods.get(0).payval);
            switch (orderBean.goods.get(0).type) {
                case "1":
                    binding.textType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_class, 0, 0, 0);
                    break;
                case "2":
                case "3":
                case "4":
                    binding.textType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_time, 0, 0, 0);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.title_left_btn) {
            finish();
        } else if (viewId == R.id.text_login) {
            query();
        }
    }

    private void query() {
        // The float rating is sent as text, so a rating of 3.5 becomes "3.5" through
        // String.valueOf.
        float star = binding.ratingBar.getRating();
        String str = binding.editMsg.getText().toString();
        // Blank text stops the send before any request is built.
        if (Utility.isEmpty(str)) {
            ToastUtil.showToast("评论内容不能为空");
            return;
        }
        Map<String, String> params = OkHttpHelp.getParams();
        if (courseBean != null) {
            params.put("courseid", courseBean.id);
        }
        if (orderBean != null) {
            // Map.put replaces the earlier value, so if both beans are set, the order's goods id
            // is the courseid that is sent.
            params.put("courseid", orderBean.goods.get(0).id);
        }
        params.put("star", String.valueOf(star));
        params.put("content", str);
        // Tag 10026 is how onSucceed recognises this response.
        OkHttpHelp.post(ChatApi.APP_COMMENT_ADD, params, 10026, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel bean) {
        // A missing response, a missing model or an empty ret shows the message and stops here.
        if (jsonObject == null || bean == null || Utility.isEmpty(bean.ret)) {
            ToastUtil.showToast(bean.msg);
            return;
        }
        // Only code "0" counts as success; any other code only shows the server message and keeps
        // the screen open.
        if ("0".equals(bean.code)) {
            switch (tag) {
                case 10026:
                    ToastUtil.showToast(bean.msg);
                    finish();
                    break;
            }
        } else {
            ToastUtil.showToast(bean.msg);
        }
    }

    /**
     * Network failures and errors leave the screen as it is, with no message.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onError(Exception e) {

    }
}
