/*
 * Holds one gift's id, name, gold amount, image urls, count and a selection flag.
 */
package com.fenvanex.rainbowcity.bean;

public class GiftBean extends BaseBean {

    //礼物实体
    public int t_gift_id;
    public String t_gift_name;
    public int t_gift_gold;
    public String t_gift_still_url;
    public String t_gift_gif_url;
    public int gift_num;
    public boolean isSelected = false;

    public GiftBean() {
    }

    /**
     * Sets only id and name; t_gift_gold and gift_num stay 0, the urls null and isSelected false.
     */
    public GiftBean(int id, String name) {
        this.t_gift_id = id;
        this.t_gift_name = name;
    }

}
