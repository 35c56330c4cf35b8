/*
 * Converts org.json response objects into beans by taking entries of their "info" array, writing
 * each entry back to JSON text and handing it to JsonUtilComm.jsonToBean, which parses it with
 * Gson. Single-record methods first check that info is neither missing nor null, then convert only
 * its first element, returning null otherwise. List methods convert every element of info, in
 * order, into a new list. getAnswersBeanJSON reads one level deeper, and getCosKeyBeanJson takes a
 * sub-object of the first element. The methods are static and share no state.
 */
package com.fenvanex.rainbowcity.utils;

import com.fenvanex.rainbowcity.bean.AnskInfo;
import com.fenvanex.rainbowcity.bean.BananceBean;
import com.fenvanex.rainbowcity.bean.BingBean;
import com.fenvanex.rainbowcity.bean.CollectBean;
import com.fenvanex.rainbowcity.bean.CosKeyBean;
import com.fenvanex.rainbowcity.bean.CourseBean;
import com.fenvanex.rainbowcity.bean.FlowBean;
import com.fenvanex.rainbowcity.bean.HomeBean;
import com.fenvanex.rainbowcity.bean.MassageInfo;
import com.fenvanex.rainbowcity.bean.MsgBean;
import com.fenvanex.rainbowcity.bean.OrderBean;
import com.fenvanex.rainbowcity.bean.PayInfo;
import com.fenvanex.rainbowcity.bean.RecommendBean;
import com.fenvanex.rainbowcity.bean.StudentBean;
import com.fenvanex.rainbowcity.bean.UpdateBean;
import com.fenvanex.rainbowcity.bean.UserBean;
import com.fenvanex.rainbowcity.bean.UserListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {
    private static JsonParse jsonParse;

    /**
     * Lazily creates one shared instance; synchronized so two threads making the first call at
     * once still get the same object. The instance holds no fields, since every parser here is
     * static.
     */
    public static synchronized JsonParse getInstance() {
        if (jsonParse == null) {
            jsonParse = new JsonParse();
        }
        return jsonParse;
    }

    public static UserBean getUserBeanJSon(JSONObject jsonObject) {
        UserBean userBean = null;
        // isNull is true both when info is absent and when it is JSON null, so either case returns
        // null instead of a bean.
        if (!jsonObject.isNull("info")) {
            JSONArray data = jsonObject.optJSONArray("info");
            // opt(0) takes the first record and toString writes it back to JSON text for Gson;
            // info must hold at least one element, and the cast relies on jsonToBean having been
            // given UserBean.class.
            userBean = ((UserBean) JsonUtilComm.jsonToBean(data.opt(0).toString(), UserBean.class));
        }
        return userBean;
    }


    public static HomeBean getHomeBeanJson(JSONObject jsonObject) {
        HomeBean bean = null;
        if (!jsonObject.isNull("info")) {
            JSONArray array = jsonObject.optJSONArray("info");
            // Same single-record rule as getUserBeanJSon, applied to HomeBean.
            bean = (HomeBean) JsonUtilComm.jsonToBean(array.opt(0).toString(), HomeBean.class);
        }
        return bean;
    }

    public static List<HomeBean.NewBean> getNewBeanJson(JSONObject jsonObject) {
        List<HomeBean.NewBean> list = new ArrayList<>();
            // No isNull guard here: the method expects info to be present as an array, and an
            // empty array gives an empty list.
            JSONArray array = jsonObject.optJSONArray("info");
            // Each element is serialized and parsed on its own, so three records yield three
            // NewBean objects in the same order.
            for (int i = 0; i < array.length(); i++) {
                HomeBean.NewBean bean = (HomeBean.NewBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), HomeBean.NewBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<HomeBean.HotBean> getNewBeanHotJson(JSONObject jsonObject) {
        List<HomeBean.HotBean> list = new ArrayList<>();
            // Same per-element conversion as getNewBeanJson, but each record becomes a
            // HomeBean.HotBean.
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                HomeBean.HotBean bean = (HomeBean.HotBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), HomeBean.HotBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<StudentBean> getStudentBeanJSON(JSONObject jsonObject) {
        List<StudentBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                // Gson fills a new StudentBean from each element; an element whose values don't
                // fit StudentBean's field types makes Gson throw, which ends the whole call.
                StudentBean studentBean = (StudentBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), StudentBean.class);
                list.add(studentBean);
            }
        return list;
    }

    public static UserListBean getUserListBeanJSON(JSONObject jsonObject) {
        UserListBean userListBean = null;
        if (!jsonObject.isNull("info")) {
            JSONArray data = jsonObject.optJSONArray("info");
            // UserListBean is one record, not a list: only info's first element is converted.
            userListBean = ((UserListBean) JsonUtilComm.jsonToBean(data.opt(0).toString(), UserListBean.class));
        }
        return userListBean;
    }

    public static List<BingBean> getBeanListJSon(JSONObject jsonObject) {
        List<BingBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                BingBean bean = (BingBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), BingBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<OrderBean> getOrderBeanJSon(JSONObject jsonObject) {
        List<OrderBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                OrderBean bean = (OrderBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), OrderBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<CollectBean> getCollectBeanJSon(JSONObject jsonObject) {
        List<CollectBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                CollectBean bean = (CollectBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), CollectBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<FlowBean> getFlowBeanJSon(JSONObject jsonObject) {
        List<FlowBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                FlowBean bean = (FlowBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), FlowBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<MsgBean> getMsgBeanJSon(JSONObject jsonObject) {
        List<MsgBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                MsgBean bean = (MsgBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), MsgBean.class);
                list.add(bean);
            }
        return list;
    }

    public static List<PayInfo> getPayInfoJSon(JSONObject jsonObject) {
        List<PayInfo> list = new ArrayList<>();
            // Every record in info becomes a PayInfo, in order; an empty info array returns an
            // empty list.
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                PayInfo bean = (PayInfo) JsonUtilComm.jsonToBean(array.opt(i).toString(), PayInfo.class);
                list.add(bean);
            }
        return list;
    }

    public static List<RecommendBean> getRecommendBeanJson(JSONObject jsonObject) {
        List<RecommendBean> list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("info");
            for (int i = 0; i < array.length(); i++) {
                RecommendBean bean = (RecommendBean) JsonUtilComm.jsonToBean(array.opt(i).toString(), RecommendBean.class);
                list.add(bean);
            }
        return list;
    }

    public static CourseBean getCourseBeanJson(JSONObject jsonObject) {
        CourseBean courseBean = null;
        if (!jsonObject.isNull("info")) {
            JSONArray data = jsonObject.optJSONArray("info");
            // CourseBean is read from the first element only; any further records in info are
            // ignored.
            courseBean = ((CourseBean) JsonUtilComm.jsonToBean(data.opt(0).toString(), CourseBean.class));
        }
        return courseBean;
    }

    public static BananceBean getBananceBeanJson(JSONObject jsonObject) {
        BananceBean bananceBean = null;
        // Returns null when info is missing or null, so callers must null-check the result.
        if (!jsonObject.isNull("info")) {
            JSONArray array = jsonObject.optJSONArray("info");
            bananceBean = (BananceBean) JsonUtilComm.jsonToBean(array.opt(0).toString(), BananceBean.class);
        }
        return bananceBean;
    }

    public static MassageInfo getMassageInfoJSON(JSONObject jsonObject) {
        MassageInfo massageInfo = null;
        if (!jsonObject.isNull("info")) {
            JSONArray array = jsonObject.optJSONArray("info");
            massageInfo = (MassageInfo) JsonUtilComm.jsonToBean(array.opt(0).toString(), MassageInfo.class);
        }
        return massageInfo;
    }

    public static List<AnskInfo> getAnswersBeanJSON(JSONObject jsonObject) {
        List<AnskInfo> list = new ArrayList<>();
            // Unwraps one extra level: for {"info":[[a,b],[c]]} only a and b are converted, since
            // optJSONArray(0) picks info's first element.
            JSONArray array = jsonObject.optJSONArray("info").optJSONArray(0);
            for (int i = 0; i < array.length(); i++) {
                AnskInfo bean = (AnskInfo) JsonUtilComm.jsonToBean(array.opt(i).toString(), AnskInfo.class);
                list.add(bean);
            }
        return list;
    }

    public static UpdateBean getUpdateBeanJson(JSONObject jsonObject) {
        UpdateBean updateBean = null;
        if (!jsonObject.isNull("info")) {
            JSONArray array = jsonObject.optJSONArray("info");
            // Only the first element of info becomes the UpdateBean; later elements are ignored.
            updateBean = (UpdateBean) JsonUtilComm.jsonToBean(array.opt(0).toString(), UpdateBean.class);
        }
        return updateBean;
    }
    public static CosKeyBean getCosKeyBeanJson(JSONObject jsonObject) {
        CosKeyBean cosKeyBean = null;
        if (!jsonObject.isNull("info")) {
            JSONArray array = jsonObject.optJSONArray("info");
            try {
                // getJSONObject is used here instead of an opt call, so a first element without a
                // "txcos" object raises JSONException, which is rethrown unchecked so callers need
                // no checked handler.
                JSONObject tx = array.optJSONObject(0).getJSONObject("txcos");
                // Only the txcos object, not the whole record, is mapped onto CosKeyBean.
                cosKeyBean = (CosKeyBean) JsonUtilComm.jsonToBean(tx.toString(),CosKeyBean.class);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
        return cosKeyBean;
    }

}
