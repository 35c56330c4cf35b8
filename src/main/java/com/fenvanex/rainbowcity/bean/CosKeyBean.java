/*
 * Holds temporary credential fields plus region, bucket and endpoint, all as strings; startTime
 * and expiredTime need parsing before any comparison.
 */
package com.fenvanex.rainbowcity.bean;

public class CosKeyBean extends BaseBean {

    public String tmpSecretId;
    public String tmpSecretKey;
    public String sessionToken;
    public String startTime;
    public String expiredTime;
    public String region;
    public String bucket;
    public String endpoint;
    public String appid;
    public String requestId;

}
