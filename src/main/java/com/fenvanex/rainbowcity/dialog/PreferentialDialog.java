/*
 * Bottom sheet that lists the coupons on offer for one course and lets one be claimed. Building
 * the view posts the course id. onSucceed routes the reply by request code, replaces data and
 * rebuilds the adapter, which is given this dialog. query posts a coupon id to claim it. A
 * successful claim shows the server message and fetches the list again, so the rows are rebuilt
 * from fresh server data.
 */
package com.fenvanex.rainbowcity.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.CourseDetilActivity;
import com.fenvanex.rainbowcity.adapter.CouponListAdapter;
import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.MeasureWidthUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PreferentialDialog extends DialogFragment implements NetWorkListener, View.OnClickListener {
    private CourseDetilActivity activity;
    public List<CouponBean> data = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Must be non-null, because getData reads its id when the view is built.
     */
    public CourseBean courseBean;

    public PreferentialDialog(CourseDetilActivity activity, CourseBean courseBean) {
        this.activity = activity;
        this.courseBean = courseBean;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_Bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        //设置位置
        wlp.gravity = Gravity.BOTTOM;
        //设置宽高
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height using integer arithmetic: 1920 pixels gives 960.
        wlp.height = MeasureWidthUtils.getScreenHeight(BaseApplition.getInstance()) * 1 / 2;

        window.setAttributes(wlp);
        view = inflater.inflate(R.layout.dialog_preferential, container);
        initView(view);
        return view;
    }


    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        view.findViewById(R.id.text_close).setOnClickListener(this);
        getData();
    }

    private void getData() {
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("courseid", courseBean.id);
        // Reply code 10028 marks the list request in onSucceed; 10029 marks a claim.
        OkHttpHelp.post(ChatApi.APP_COUPON_ADD, params, 10028, this);
    }

    /**
     * Public entry point to claim a coupon by id. The dialog's view must already exist, because a
     * successful claim reloads the list into recyclerView.
     */
    public void query(String id) {
        Map<String, String> params = OkHttpHelp.getParams();
        params.put("couponid", id);
        OkHttpHelp.post(ChatApi.APP_RECEIVE_ADD, params, 10029, this);
    }


    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSucceed(JSONObject jsonObject, int whichURL, CommonalityModel commonalityModel) {
        // Replies without JSON, model or ret are dropped, with the server message shown when there
        // is one; a code other than "0" only shows that message.
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.ret)) {
            if (commonalityModel != null) {
                ToastUtil.showToast(commonalityModel.msg);
            }
            return;
        } else if ("0".equals(commonalityModel.code)) {
            switch (whichURL) {
                case 10028:
                    data = FastJsonBean.getCouponBeanJson(jsonObject.toString());
                    alreadAdapter();
                    break;
                case 10029:
                    ToastUtil.showToast(commonalityModel.msg);
                    getData();
                    break;
            }
        } else {
            ToastUtil.showToast(commonalityModel.msg);
        }
    }

    public void alreadAdapter() {
        // An empty reply keeps whatever adapter was set before, so after a reload the old rows
        // stay on screen.
        if (!Utility.isEmpty(data)) {
            // A fresh adapter is built on every load rather than updating the old one.
            CouponListAdapter adapter = new CouponListAdapter(activity, data, PreferentialDialog.this);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_close:
                dismiss();
                break;
        }
    }
}
