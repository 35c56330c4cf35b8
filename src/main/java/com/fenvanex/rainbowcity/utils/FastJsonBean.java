/*
 * Converts server response text into bean objects with fastjson. Most methods parse the text as an
 * object, take its "info" array, map each element onto a bean with JSON.toJavaObject and collect
 * the beans in a new list, in order. Responses come in three shapes: records directly in info,
 * records inside info's first element (unwrapped by getJSONArray), or a bare top-level array
 * (getReplyBean). Single-record methods keep only info's first element. No state is shared; every
 * call parses its input anew.
 */
package com.fenvanex.rainbowcity.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvanex.rainbowcity.bean.AnswersBean;
import com.fenvanex.rainbowcity.bean.ApplyBean;
import com.fenvanex.rainbowcity.bean.AskBean;
import com.fenvanex.rainbowcity.bean.AskInfo;
import com.fenvanex.rainbowcity.bean.ConmmentBean;
import com.fenvanex.rainbowcity.bean.CouponBean;
import com.fenvanex.rainbowcity.bean.CourseCommentBean;
import com.fenvanex.rainbowcity.bean.CourseInfo;
import com.fenvanex.rainbowcity.bean.DirectoryBean;
import com.fenvanex.rainbowcity.bean.LableBean;
import com.fenvanex.rainbowcity.bean.ReplyBean;
import com.fenvanex.rainbowcity.bean.SignBean;
import com.fenvanex.rainbowcity.bean.SignInfo;
import com.fenvanex.rainbowcity.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

public class FastJsonBean {

 /**
  * 回答详情
  */
 public static List<AnswersBean> getAnswersBeanJSON(String json) {
  // Uses the nested shape, so {"info":[[a,b],...]} yields beans for a and b; entries of info after
  // the first are ignored.
  List<AnswersBean> list = new ArrayList<>();
  JSONArray jsonArray = getJSONArray(json);
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   AnswersBean bean = JSON.toJavaObject(anObject, AnswersBean.class);
   list.add(bean);
  }

  return list;
 }

 public static List<LableBean> getLableBeanJSON(String json) {
  List<LableBean> list = new ArrayList<>();
  // Reads the elements directly under "info", so {"info":[a,b]} gives two beans and an empty info
  // gives an empty list.
  JSONArray jsonArray = JSON.parseObject(json).getJSONArray("info");
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   LableBean bean = JSON.toJavaObject(anObject, LableBean.class);
   list.add(bean);
  }

  return list;
 }

 public static List<AskBean> getAskBeanJSON(String json) {
  List<AskBean> list = new ArrayList<>();
  JSONArray jsonArray = getJSONArray(json);
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   AskBean bean = JSON.toJavaObject(anObject, AskBean.class);
   list.add(bean);
  }

  return list;
 }

 public static List<TabBean> getTabBeanJSON(String json) {
  List<TabBean> list = new ArrayList<>();
  // getJSONArray1 returns info itself, so unlike getAskBeanJSON the records are not looked up
  // inside a nested array.
  JSONArray jsonArray = getJSONArray1(json);
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   TabBean bean = JSON.toJavaObject(anObject, TabBean.class);
   list.add(bean);
  }

  return list;
 }

 public static AskInfo getAskInfoJson(String json) {
  // Takes only the first element of info with no size check, so the caller must make sure info
  // holds at least one object.
  JSONArray jsonArray = JSON.parseObject(json).getJSONArray("info");
  JSONObject anObject = jsonArray.getJSONObject(0);
  return JSON.toJavaObject(anObject, AskInfo.class);
 }

 public static List<ConmmentBean> getConmmentBeanJSon(String json) {
  List<ConmmentBean> list = new ArrayList<>();
  JSONArray jsonArray = getJSONArray(json);
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   ConmmentBean bean = JSON.toJavaObject(anObject, ConmmentBean.class);
   list.add(bean);
  }
  return list;

 }

 public static List<ReplyBean> getReplyBean(String json) {
  List<ReplyBean> list = new ArrayList<>();
  // The whole text must be a top-level JSON array here, with no "info" wrapper.
  JSONArray jsonArray = JSON.parseArray(json);
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   ReplyBean bean = JSON.toJavaObject(anObject, ReplyBean.class);
   list.add(bean);
  }
  return list;
 }

 public static List<SignInfo> getSignInfoJSon(String json) {
  List<SignInfo> list = new ArrayList<>();
  JSONArray jsonArray = getJSONArray(json);
  for (int i = 0; i < jsonArray.size(); i++) {
   JSONObject anObject = jsonArray.getJSONObject(i);
   SignInfo bean = JSON.toJavaObject(anObject, SignInfo.class);
   list.add(bean);
  }
  return list;


 }

 /**
  * Returns info[0] as an array; for {"info":[[x],[y]]} that is [x]. The list methods whose
  * responses wrap their records in one more array go through this.
  */
 public static JSONArray getJSONArray(String json) {
  return JSON.parseObject(json)
          .getJSONArray("info").getJSONArray(0);
 }

 /**
  * Returns the info array as it stands, without unwrapping a nested level.
  */
 public static JSONArray getJSONArray1(String json) {
  return JSON.parseObject(json)
          .getJSONArray("info");
 }

 public static SignBean getSignBeanJSON(String json) {

  JSONArray arrayJSON = JSON.parseObject(json)
          .getJSONArray("info");
  // An empty info array yields null rather than a bean, so callers must check the result.
  if (arrayJSON.size() > 0) {
   JSONObject anObject = arrayJSON.getJSONObject(0);

   return JSON.toJavaObject(anObject, SignBean.class);
  } else {
   return null;
  }
 }


 public static List<DirectoryBean> getDirectoryBeanJson(String json) {
  List<DirectoryBean> list = new ArrayList<DirectoryBean>();
  JSONArray arrayJSON = JSON.parseObject(json)
          .getJSONArray("info");
  // Keeps the order of info, one bean per element.
  for (int i = 0; i < arrayJSON.size(); i++) {
   JSONObject anObject = arrayJSON.getJSONObject(i);
   DirectoryBean bean = JSON.toJavaObject(anObject, DirectoryBean.class);
   list.add(bean);
  }
  return list;
 }

 public static List<CourseCommentBean> getCourseCommentJson(String json) {
  List<CourseCommentBean> list = new ArrayList<>();
  JSONArray arrayJSON = JSON.parseObject(json)
          .getJSONArray("info");
  for (int i = 0; i < arrayJSON.size(); i++) {
   JSONObject anObject = arrayJSON.getJSONObject(i);
   CourseCommentBean bean = JSON.toJavaObject(anObject, CourseCommentBean.class);
   list.add(bean);
  }
  return list;
 }

 public static List<CouponBean> getCouponBeanJson(String json) {
  List<CouponBean> list = new ArrayList<>();
  JSONArray arrayJSON = JSON.parseObject(json)
          .getJSONArray("info");
  for (int i = 0; i < arrayJSON.size(); i++) {
   JSONObject anObject = arrayJSON.getJSONObject(i);
   CouponBean bean = JSON.toJavaObject(anObject, CouponBean.class);
   list.add(bean);
  }
  return list;
 }

 public static CourseInfo getCourseInfoJson(String json) {

  JSONArray arrayJSON = JSON.parseObject(json)
          .getJSONArray("info");
  // Same single-record rule as getSignBeanJSON: the first element of info, or null when info is
  // empty.
  if (arrayJSON.size() > 0) {
   JSONObject anObject = arrayJSON.getJSONObject(0);

   return JSON.toJavaObject(anObject, CourseInfo.class);
  } else {
   return null;
  }
 }
 public static  List<ApplyBean> getApplyBeanJson(String json) {

  List<ApplyBean> list = new ArrayList<>();


  JSONArray arrayJSON = JSON.parseObject(json)
          .getJSONArray("info");
  for (int i = 0; i < arrayJSON.size(); i++) {
   JSONObject anObject = arrayJSON.getJSONObject(i);
   ApplyBean bean = JSON.toJavaObject(anObject, ApplyBean.class);
   list.add(bean);
  }
  return list;
 }
}
