/*
 * Confirms an order for the single course passed in the "courseBean" extra, lets the user apply a
 * coupon and points, and submits the order. initData fills the header and fires two requests:
 * query1 (10042) loads usable coupons and query (10041) loads the points data. Choosing a coupon
 * in PreferentialDialog1 comes back through onOptionSuccess, and tapping the points row flips
 * integral. Both then call updatePrice, which recomputes the shown price and sets is_integral. The
 * pay button opens PayDialog with the shown price, and pay() sends course, coupon, pay type and
 * is_integral as request 10043, which on success opens OrderActivity and closes this screen.
 */
package com.fenvanex.rainbowcity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.fenvanex.rainbowcity.R;
import com.fenvanex.rainbowcity.base.BaseActivity;
import com.fenvanex.rainbowcity.bean.BananceBean;
import com.fenvanex.rainbowcity.bean.CommonalityModel;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.constant.ChatApi;
import com.fenvanex.rainbowcity.databinding.ActivityPayBinding;
import com.fenvanex.rainbowcity.dialog.PayDialog;
import com.fenvanex.rainbowcity.dialog.PreferentialDialog1;
import com.fenvanex.rainbowcity.listener.NetWorkListener;
import com.fenvanex.rainbowcity.listener.OnPayListener;
import com.fenvanex.rainbowcity.net.OkHttpHelp;
import com.fenvanex.rainbowcity.utils.BigDecimalUtils;
import com.fenvanex.rainbowcity.utils.FastJsonBean;
import com.fenvanex.rainbowcity.utils.JsonParse;
import com.fenvanex.rainbowcity.utils.LogUtil;
import com.fenvanex.rainbowcity.utils.ThreadHelper;
import com.fenvanex.rainbowcity.utils.ToastUtil;
import com.fenvanex.rainbowcity.utils.Utility;
import com.fenvanex.rainbowcity.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements NetWorkListener, OnPayListener {
    /**
     * Read from the intent in initData; query and query1 are started only after the null check
     * there.
     */
    public CourseBean courseBean;
    /**
     * integral is the on/off state of the points row (0 off, 1 on). is_integral is what pay()
     * sends, and only updatePrice changes it: the toggle, or 0 when the coupon covers the price.
     */
    public int is_integral, integral;//是否使用积分
    /**
     * Coupons from the 10042 reply, replaced as a whole each time it arrives; while it is empty,
     * the coupon row does nothing when tapped.
     */
    public List<CouponBean> data = new ArrayList<>();
    /**
     * Points data from the 10041 reply; while it is null, turning points on subtracts nothing in
     * updatePrice.
     */
    public BananceBean bean;
    /**
     * The coupon picked in the dialog; it stays null until one is chosen, and while null pay()
     * sends no couponid.
     */
    public CouponBean couponBean;

    @Override
    public void initView() {
        binding.include.titleTextTv.setText("确认下单");
        binding.include.titleLeftBtn.setOnClickListener(this);
        binding.textPay.setOnClickListener(this);
        binding.textPreferential.setOnClickListener(this);
        binding.textIntegral.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without this extra the page stays blank and neither request is sent.
        courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
        if (null != courseBean) {
            Glide.with(mContext).load(courseBean.thumb).centerCrop().into(binding.headIv);
            binding.textName.setText(courseBean.name);
            // Both the original and the payable price start at payval; updatePrice later rewrites
            // only textPrice.
            binding.textMonery.setText("¥" + courseBean.payval);
            binding.textPrice.setText("¥" + courseBean.payval);
            query1();
            query();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.text_pay://立即支付
                // The dialog receives the price text as displayed, with its "¥" prefix, not a
                // number.
                String price = binding.textPrice.getText().toString();
                PayDialog dialog = new PayDialog(this, courseBean, price);
                dialog.show(getSupportFragmentManager(), "TAG");
                break;
            case R.id.text_preferential://优惠券
                showQuanDialog();
                break;
            case R.id.text_integral:
                // The toggle works even before points data arrives; updatePrice then treats the
                // points value as zero.
                if (integral == 0) {
                    integral = 1;
                    binding.textIntegral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.coupon_use_sel, 0);
                } else {
                    integral = 0;
                    binding.textIntegral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.coupon_use_nor, 0);
                }
                updatePrice();
                break;
        }
    }

    // 支付
    public void pay(String payType) {
        Map<String, String> params = OkHttpHelp.getParams();
        // is_integral is sent rather than integral, so when a coupon alone brings the price to
        // zero, points go out as 0 even if the row was toggled on.
        params.put("courseid", courseBean.id);
        if (couponBean != null) {
            params.put("couponid", couponBean.id);
        }
        params.put("payid", payType);
        params.put("is_integral", String.valueOf(is_integral));
        OkHttpHelp.post(ChatApi.APP_ORDER_API, params, 10043, this);
    }

    public void query() {
        Map<String, String> params = OkHttpHelp.getParams();
        // The full course price is sent as original_cost; query runs once from initData, before
        // any coupon can be chosen.
        params.put("original_cost", courseBean.payval);
        OkHttpHelp.post(ChatApi.APP_Integral_API, params, 10041, this);
    }

    public void query1() {
        Map<String, String> params = OkHttpHelp.getParams();
        // Also the full price, since this runs once at start with no coupon applied yet.
        params.put("money", courseBean.payval);//实际支付金额
        params.put("courseid", courseBean.id);//课程标识
        params.put("type", "1");
        OkHttpHelp.post(ChatApi.APP_Couponuser_API, params, 10042, this);
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) {
        if (null == jsonObject || null == commonalityModel || Utility.isEmpty(commonalityModel.ret)) {
            if (null != commonalityModel) {
                ToastUtil.showToast(commonalityModel.msg);
            }
        } else {
            if ("0".equals(commonalityModel.code)) {
                switch (requestCode) {
                    case 10043://立即支付
                        ToastUtil.showToast(commonalityModel.msg);
                        // A successful order goes straight to the order list and closes this page.
                        startActivity(new Intent(this, OrderActivity.class));
                        finish();
                        break;
                    case 10041:
                        bean = JsonParse.getBananceBeanJson(jsonObject);
                        if (null != bean) {
                            // Only the label, colour and icon of the points row change here;
                            // points stay off until the row is tapped.
                            updateView();
                        }
                        break;
                    case 10042:
                        // Parsed from the whole reply text with the FastJson helper, whereas the
                        // other replies go through JsonParse.
                        data = FastJsonBean.getCouponBeanJson(jsonObject.toString());
                        if (!Utility.isEmpty(data)) {
                            // With coupons, the count goes into textQuan and the row invites a
                            // choice; without any, the row says none are available and textQuan is
                            // hidden.
                            binding.textQuan.setText(data.size() + "张可用");
                            binding.textPreferential.setText("选择优惠券");
                        } else {
                            binding.textPreferential.setText("暂无可用优惠券");
                            binding.textQuan.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                ToastUtil.showToast(commonalityModel.msg);
            }
        }
        stopProgressDialog();
    }

    /**
     * 微信支付
     */
    private void payWithWeChat(Context context, com.alibaba.fastjson.JSONObject json) {
        // 通过wxapi工厂获得IWXAPI的实例
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        // 将应用注册到微信
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        if (msgApi.isWXAppInstalled())//判断微信是否安装
        {
            try {
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId = json.getString("appid");
                request.partnerId = json.getString("partnerid");
                request.prepayId = json.getString("prepayid");
                request.packageValue = "Sign=WXPay";
                request.nonceStr = json.getString("noncestr");
                request.timeStamp = json.getString("timestamp");
                request.sign = json.getString("sign");
                boolean sendReq = msgApi.sendReq(request);//发送调起微信的请求
                LogUtil.i("res : " + sendReq);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.pay_vip_fail);
            }
        } else {
            ToastUtil.showToast(R.string.not_install_we_chat);
        }
        finish();
    }


    /**
     * 调起支付宝支付
     */
    private void payWithAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                final Map<String, String> result = alipay.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.showToast(R.string.pay_vip_success);
                        } else {
                            ToastUtil.showToast(R.string.pay_vip_fail);
                        }
                        finish();
                    }
                });
            }
        };
        ThreadHelper.INST.execute(payRunnable);
    }

    // 优惠券
    private void showQuanDialog() {
        // With no coupons loaded, the tap does nothing.
        if (!Utility.isEmpty(data)) {
            // This activity is passed as the listener, so the user's choice returns through
            // onOptionSuccess.
            PreferentialDialog1 dialog = new PreferentialDialog1(this, data, this);
            dialog.show(getSupportFragmentManager(), "TAG");
        }
    }

    // 使用优惠券
    @Override
    public void onOptionSuccess(CouponBean couponBean) {
        // Replaces any earlier coupon; nothing in this class sets it back to null.
        this.couponBean = couponBean;
        updatePrice();
    }


    /**
     * Price is payval minus the coupon limit, then, if that is still above zero, minus the points
     * value (use_integral × discounts) when points are on, each step passed through round with
     * scale 2. Example: payval 100, coupon 20, use_integral 500 at discounts 0.01 gives 80, then 5
     * off, shown as ¥75.00. A coupon of 100 or more instead takes the zero branch, shows ¥0.00 and
     * sets is_integral to 0 whatever integral holds.
     */
    public void updatePrice() {
        BigDecimal coupon = new BigDecimal(0);
        BigDecimal integralPrice = new BigDecimal(0);
        if (couponBean != null) {
            coupon = new BigDecimal(couponBean.limit);
            binding.textPreferential.setText("- ¥" + couponBean.limit);
            binding.textPreferential.setTextColor(Color.parseColor("#f31269"));
            binding.textQuan.setText(couponBean.text);
            binding.textQuan.setVisibility(View.VISIBLE);
        } else {
            binding.textPreferential.setText("未使用优惠券");
            binding.textQuan.setVisibility(View.GONE);
            binding.textPreferential.setTextColor(Color.parseColor("#7e7e7e"));
        }
        // integralPrice stays zero unless the toggle is on and the points data has loaded.
        if (integral == 1) {
            if (bean != null) {
                integralPrice = BigDecimalUtils.round(BigDecimalUtils.mul(new BigDecimal(bean.use_integral), new BigDecimal(bean.discounts)), 2);
            }
        }
        //减券
        BigDecimal newPrice = BigDecimalUtils.round(BigDecimalUtils.sub(new BigDecimal(courseBean.payval), coupon), 2);
        //判断小于0
        if ((newPrice.doubleValue() <= 0)) {
            // A price of exactly zero also lands here, so the coupon alone covering the price
            // sends points as off; the points row loses its icon and reads as having no points.
            is_integral = 0;
            binding.textIntegral.setText("暂无可用积分");
            binding.textIntegral.setTextColor(Color.parseColor("#7e7e7e"));
            binding.textPrice.setText("¥0.00");
            binding.textIntegral.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            //减积分
            BigDecimal result = BigDecimalUtils.round(BigDecimalUtils.sub(newPrice, integralPrice), 2);
            // is_integral follows the points toggle.
            is_integral = integral;
            // An exact zero result also falls to the else branch and shows the same ¥0.00.
            if ((result.doubleValue() > 0)) {
                binding.textPrice.setText("¥" + result.toPlainString());
            } else {
                // When points cover the whole remaining price, the shown price is clamped to ¥0.00.
                binding.textPrice.setText("¥0.00");
            }
        }
    }

    //更新积分
    private void updateView() {
        if (bean != null) {
            // Same use_integral × discounts value that updatePrice subtracts, so the label matches
            // the amount taken off the price.
            BigDecimal integralPrice = BigDecimalUtils.round(BigDecimalUtils.mul(new BigDecimal(bean.use_integral), new BigDecimal(bean.discounts)), 2);
            binding.textIntegral.setText("积分扣减  -¥" + integralPrice.toPlainString());
            // The unselected icon matches integral's starting value of 0.
            binding.textIntegral.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.coupon_use_nor, 0);
            binding.textIntegral.setTextColor(Color.parseColor("#f31269"));
        } else {
            binding.textIntegral.setText("暂无可用积分");
            binding.textIntegral.setTextColor(Color.parseColor("#7e7e7e"));
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onError(Exception e) {

    }
}
