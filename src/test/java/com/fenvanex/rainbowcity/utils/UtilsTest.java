/*
 * Checks the helpers under utils under Robolectric, which supplies Android classes such as Base64.
 * SaveUtils keeps a user and a search-history list, Utility.isEmpty applies its rules for null and
 * blank values, and BigDecimalUtils handles price and percent arithmetic. SystemTools formats
 * times and masks phone numbers, BASE64Encoder decodes media URLs, and JsonUtilComm applies a
 * one-off date pattern.
 */
package com.fenvanex.rainbowcity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.fenvanex.rainbowcity.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void savedUserSurvivesUntilCleared() {
        // Nothing is stored yet, so the read gives null rather than an empty bean.
        assertNull(SaveUtils.getUserBean());
        UserBean user = new UserBean();
        user.id = "7";
        user.token = "t1";
        user.settled_status = 2;
        SaveUtils.saveUserBean(user);
        UserBean read = SaveUtils.getUserBean();
        assertEquals("7", read.id);
        assertEquals("t1", read.token);
        assertEquals(2, read.settled_status);
        // Saving null clears the stored user, so the next read gives null again.
        SaveUtils.saveUserBean(null);
        assertNull(SaveUtils.getUserBean());
    }

    @Test
    public void searchHistoryIsAnEmptyMutableListUntilSaved() {
        // With no saved history the list is empty, not null, and must accept add, as the next
        // lines and the last one do.
        List<String> keys = SaveUtils.getKeyList();
        assertTrue(keys.isEmpty());
        keys.add("数学");
        keys.add("英语");
        SaveUtils.saveKeyList(keys);
        List<String> read = SaveUtils.getKeyList();
        // The order of the keys is kept through the save and the read.
        assertEquals(Arrays.asList("数学", "英语"), read);
        read.add("语文"); // SearchActivity appends to the list it reads
    }

    @Test
    public void isEmptyTreatsNullBlankAndNothingInsideAsEmpty() {
        assertTrue(Utility.isEmpty((String) null));
        assertTrue(Utility.isEmpty(" "));
        // The four-letter text null also counts as empty, while "200" does not.
        assertTrue(Utility.isEmpty("null"));
        assertFalse(Utility.isEmpty("200"));

        assertTrue(Utility.isEmpty((List<?>) null));
        assertTrue(Utility.isEmpty(new ArrayList<String>()));
        assertFalse(Utility.isEmpty(Collections.singletonList("a")));

        assertTrue(Utility.isEmpty((Object) null));
        // Through the Object overload, an empty string and an empty map count as empty.
        assertTrue(Utility.isEmpty((Object) ""));
        assertTrue(Utility.isEmpty((Object) Collections.emptyMap()));
        assertFalse(Utility.isEmpty((Object) Collections.singletonMap("id", "1")));
        // A newly made UserBean is not empty, even with nothing set on it.
        assertFalse(Utility.isEmpty(new UserBean()));
    }

    @Test
    public void priceArithmeticRoundsHalfUpToTwoPlaces() {
        // PayActivity: 500 points at 0.01 off 100 less a 20 coupon
        BigDecimal points = BigDecimalUtils.round(BigDecimalUtils.mul(new BigDecimal(500), new BigDecimal(0.01)), 2);
        // new BigDecimal(0.01) holds the double's binary value, a tiny bit above 0.01; 500 times
        // that rounds to 5.00 at two places.
        assertEquals("5.00", points.toPlainString());
        BigDecimal afterCoupon = BigDecimalUtils.round(BigDecimalUtils.sub(new BigDecimal("100"), new BigDecimal("20")), 2);
        // 100 - 20 = 80.00, and 80.00 - 5.00 = 75.00.
        assertEquals("75.00", BigDecimalUtils.round(BigDecimalUtils.sub(afterCoupon, points), 2).toPlainString());
        // 0.125 rounds to 0.13, so an exact half goes up, not to the even 0.12.
        assertEquals("0.13", BigDecimalUtils.round(new BigDecimal("0.125"), 2).toPlainString());
        // MainViewModel: download progress in percent
        BigDecimal part = BigDecimalUtils.div(new BigDecimal(2), new BigDecimal(3), 2);
        // 2 / 3 = 0.666..., which is kept to two places as 0.67.
        assertEquals("0.67", part.toPlainString());
        // 0.67 × 100 = 67.00, and intValue drops the fraction, giving 67.
        assertEquals(67, BigDecimalUtils.mul(part, new BigDecimal(100)).intValue());
    }

    @Test
    public void timesAndPhoneNumbersAsShown() {
        // Under an hour the form is mm:ss, so 65 s (1 min 5 s) gives 01:05.
        assertEquals("00:00", SystemTools.second2Time(0));
        assertEquals("01:05", SystemTools.second2Time(65));
        assertEquals("59:59", SystemTools.second2Time(3599));
        // From an hour up, an hours field is added: 3725 s = 1 h + 2 min + 5 s, giving 01:02:05.
        assertEquals("01:02:05", SystemTools.second2Time(3725));

        // An 11-digit number keeps its first 3 and last 4 digits, and the middle 4 become
        // asterisks.
        assertEquals("138****5678", SystemTools.change("13812345678"));
        // A five-digit string comes back unchanged.
        assertEquals("12345", SystemTools.change("12345"));
    }

    @Test
    public void mediaUrlDecodesFromBase64() {
        String url = "http://127.0.0.1:8080/media/课程1.mp3?id=3";
        String encoded = Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The URL is encoded as UTF-8 bytes with NO_WRAP, and decypt gives it back whole,
        // including the Chinese file name and the query.
        assertEquals(url, BASE64Encoder.decypt(encoded));
        // Both empty and null input give an empty string, not null.
        assertEquals("", BASE64Encoder.decypt(""));
        assertEquals("", BASE64Encoder.decypt(null));
    }

    @Test
    public void aDateFormatHoldsForItsOwnConversionOnly() {
        Date date = new Date(1700000000000L);
        // The default conversion, taken before any custom pattern is used.
        String usual = JsonUtilComm.objectToJson(date);
        assertEquals("\"2023\"", JsonUtilComm.objectToJsonDateSerializer(date, "yyyy"));
        // After the conversion with the yyyy pattern, the default output is unchanged, so the
        // pattern applies to that one call only.
        assertEquals(usual, JsonUtilComm.objectToJson(date));
    }
}
