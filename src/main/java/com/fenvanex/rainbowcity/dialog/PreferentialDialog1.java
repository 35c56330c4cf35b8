/*
 * Bottom sheet that lets the user pick one of the coupons the paying page already holds and
 * reports the choice back; it makes no network call. A tapped row becomes couponBean. The pay
 * button passes it to OnPayListener.onOptionSuccess, and the no button passes null; each then
 * closes the sheet. couponBean stays null until a row is tapped, so paying without a tap also
 * reports null.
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

import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.activity.PayActivity;
import com.fenvanex.rainbowcity.adapter.CouponPayAdapter;
import com.fenvanex.rainbowcity.base.BaseApplition;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.listener.OnPayListener;
import com.fenvanex.rainbowcity.utils.MeasureWidthUtils;
import com.fenvanex.rainbowcity.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class PreferentialDialog1 extends DialogFragment implements View.OnClickListener {
    public List<CouponBean> data = new ArrayList<>();
    /**
     * Coupon picked by the last row tap; null while none has been tapped.
     */
    public CouponBean couponBean;
    private PayActivity activity;
    private OnPayListener onPayListener;
    private TextView text_pay, text_no;
    public RecyclerView recyclerView;
    public CourseBean courseBean;

    public PreferentialDialog1(PayActivity activity, List<CouponBean> data, OnPayListener onPayListener) {
        this.activity = activity;
        // The caller's list itself is kept, not a copy, so rows and tapped positions index into
        // that list.
        this.data = data;
        this.onPayListener = onPayListener;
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
        // Three fifths of the screen height in integer pixels: 1920 gives 1152, taller than the
        // half-height sheets.
        wlp.height = MeasureWidthUtils.getScreenHeight(BaseApplition.getInstance()) * 3 / 5;

        window.setAttributes(wlp);
        view = inflater.inflate(R.layout.dialog_preferential1, container);
        initView(view);
        return view;
    }


    private void initView(View view) {
        text_pay = view.findViewById(R.id.text_pay);
        text_no = view.findViewById(R.id.text_no);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        view.findViewById(R.id.text_close).setOnClickListener(this);
        text_pay.setOnClickListener(this);
        text_no.setOnClickListener(this);
        setAdapter();
    }

    public void setAdapter() {
        // With no coupons no adapter is set and no row can be picked, so only the no and close
        // buttons are useful.
        if (!Utility.isEmpty(data)) {
            final CouponPayAdapter adapter = new CouponPayAdapter(activity, data, PreferentialDialog1.this);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    couponBean = data.get(position);
                    // notifyDataSetChanged redraws all rows, so every row reflects the adapter's
                    // new selection.
                    adapter.setSelection(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_close:
                // Closing does not call the listener, so the page gets no answer at all.
                dismiss();
                break;
            case R.id.text_pay:
                onPayListener.onOptionSuccess(couponBean);
                dismiss();
                break;
            case R.id.text_no:
                onPayListener.onOptionSuccess(null);
                dismiss();
                break;
        }
    }
}
