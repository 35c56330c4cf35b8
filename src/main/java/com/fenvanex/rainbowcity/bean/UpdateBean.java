/*
 * Holds app settings: an int apk_ver, apk and service urls, share texts, site flags, and hotword
 * and share_type lists that stay null until set.
 */
package com.fenvanex.rainbowcity.bean;

import java.util.List;

public class UpdateBean extends BaseBean {

    public int apk_ver;
    public String apk_url;
    public String apk_des;
    public String service_url;
    public String tx_trans_appid;
    public String share_img;
    public String share_title;
    public String share_des;

    public String site_name;
    public String small_shelves;
    public String video_lamp;

    public List<String> hotword;
    public List<String> share_type;
}
