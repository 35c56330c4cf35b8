/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lowercase hex digits, or "" if MD5 is unavailable.
 */
package com.fenvanex.rainbowcity.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5加密
 */
public class Md5Util {
	public static String md5(String string) {
		MessageDigest md5 = null;
		String result = "";
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update((string.getBytes()));
			byte[] bytTmp = md5.digest();
 
			StringBuffer sbBuffer = new StringBuffer("");
			for (int i = 0; i < bytTmp.length; i++) {
				int n = bytTmp[i];
				// Maps a signed byte such as -1 to 255.
				if (n < 0) {
					n += 256;
				}
				// Pads single hex digits, so 10 becomes "0a".
				if (n < 16) {
					sbBuffer.append("0");
				}
				sbBuffer.append(Integer.toHexString(n));
			}
			result = sbBuffer.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
