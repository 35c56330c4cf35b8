/*
 * Bottom sheet that shows a course's thumbnail and price, loads the payment methods from the
 * server and hands the chosen one to the paying page. Building the view starts the request. The
 * reply arrives in onSucceed, which fills the list, builds the adapter and preselects the first
 * method. Row taps change the selection, and the pay button passes the selected method's id to
 * PayActivity.pay.
 */
package com.fenvanex.rainbowcity.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.PayActivity;
import com.fenvanex.rainbowcity.adapter.PayAdapter;
import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.PayInfo;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.MeasureWidthUtils;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.raphets.roundimageview.RoundImageView;

public class PayDialog extends DialogFragment implements NetWorkListener, View.OnClickListener {
    /**
     * Page that opened the sheet; it is the Glide and layout context and the target of pay. It
     * stays null when the framework rebuilds the dialog through the empty constructor.
     */
    private PayActivity activity;
    public List<PayInfo> data = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Method that the pay button sends; null until a non-empty list arrives, then the first entry
     * until a row is tapped.
     */
    public PayInfo payInfo;
    public PayAdapter adapter;
    public CourseBean courseBean;
    /**
     * Price text shown exactly as passed in; it is not parsed or checked here.
     */
    public String monery;
    public TextView text_pay;

    /**
     * For the fragment manager, which recreates a showing dialog with this constructor; the page's
     * coupon and points choices that its price came from are not kept, so onCreate closes it.
     */
    public PayDialog() {
    }

    public PayDialog(PayActivity activity, CourseBean courseBean, String monery) {
        this.activity = activity;
        this.courseBean = courseBean;
        this.monery = monery;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the bottom-sheet style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_Bottom);
        if (activity == null) {
            dismiss();
        }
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
        // Half the screen height in integer pixels, multiplied before dividing: a 1920-pixel
        // screen gives 960, and 1921 also gives 960.
        wlp.height = MeasureWidthUtils.getScreenHeight(BaseApplition.getInstance()) * 1 / 2;

        window.setAttributes(wlp);
        view = inflater.inflate(R.layout.dialog_pay, container);
        initView(view);
        return view;
    }

    private void initView(View view) {
        text_pay = view.findViewById(R.id.text_pay);
        recyclerView = view.findViewById(R.id.recyclerview);
        RoundImageView headImage = view.findViewById(R.id.head_iv);
        TextView text_monery = view.findViewById(R.id.text_monery);
        // Without a course the thumbnail and price stay as the layout defines them, but the method
        // list still loads.
        if (courseBean != null) {
            Glide.with(activity).load(courseBean.thumb).centerCrop().into(headImage);
            text_monery.setText(monery);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        view.findViewById(R.id.text_close).setOnClickListener(this);
        text_pay.setOnClickListener(this);
        payList();
    }

    public void payList() {
        Map<String, String> params = OkHttpHelp.getParams();
        // The request code 10044 comes back as whichURL and must match the case in onSucceed, or
        // the reply is ignored.
        OkHttpHelp.post(ChatApi.APP_ORDER_PAY, params, 10044, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int whichURL, CommonalityModel commonalityModel) {
        // A reply with no JSON, no model or an empty ret is dropped; the server message is still
        // shown when a model exists.
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.ret)) {
            if (commonalityModel != null) {
                ToastUtil.showToast(commonalityModel.msg);
            }

            return;
        } else if ("0".equals(commonalityModel.code)) {
            switch (whichURL) {
                case 10044:
                    data = JsonParse.getPayInfoJSon(jsonObject);
                    // An empty list leaves no adapter and payInfo null, so the pay button then
                    // does nothing.
                    if (!Utility.isEmpty(data)) {
                        setAdapter();
                    }
                    break;
            }
        } else {
            ToastUtil.showToast(commonalityModel.msg);
        }
    }

    public void setAdapter() {
        adapter = new PayAdapter(activity, data);
        recyclerView.setAdapter(adapter);
        // Preselects the first method so paying works without a tap; the list is known to be
        // non-empty here.
        payInfo = data.get(0);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetChanged redraws every row, so the old selection is cleared along
                // with the new one being drawn.
                payInfo = data.get(position);
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_close:
                dismiss();
                break;
            case R.id.text_pay:
                // no payment method loaded yet
                if (payInfo != null) {
                    // The sheet stays open after this call; only the close button dismisses it.
                    activity.pay(payInfo.id);
                }
                break;
        }
    }
}
