package com.quavalia.digangchedriver.system.util;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、证件号、姓名、车牌
 */
public class PhoneNumberUtil {

    /** 大陆手机：1 开头，第二位 3-9，共 11 位数字 */
    private static final Pattern MAINLAND_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 香港手机：5、6、9 开头的 8 位数字 */
    private static final Pattern HONG_KONG_PHONE = Pattern.compile("^[569]\\d{7}$");
    private static final Pattern NUM_AND_LETTER = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern HAN_ZI = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    /** 大陆车牌：省份简称 + 字母 + 5 位（新能源 6 位）字母数字，末位可为 挂/学/警/港/澳 */
    private static final Pattern LICENSE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z](?:[A-Z0-9]{4}[A-Z0-9挂学警港澳]|[A-Z0-9]{6})$");
    private static final Pattern MAINLAND_ID = Pattern.compile("^\\d{17}[0-9X]$");
    private static final Pattern HONG_KONG_ID = Pattern.compile("^([A-Z]{1,2})(\\d{6})\\(?([0-9A])\\)?$");

    public static boolean isPhoneNum(String phone) {
        return phone != null && MAINLAND_PHONE.matcher(phone).matches();
    }

    public static boolean isHongKongPhoneNum(String phone) {
        return phone != null && HONG_KONG_PHONE.matcher(phone).matches();
    }

    public static boolean isMainLandOrHongKongPhoneNum(String phone) {
        return isPhoneNum(phone) || isHongKongPhoneNum(phone);
    }

    public static boolean isNumAndLetter(String str) {
        return str != null && NUM_AND_LETTER.matcher(str).matches();
    }

    public static boolean isHanZi(String str) {
        return str != null && HAN_ZI.matcher(str).matches();
    }

    public static boolean isLicense(String license) {
        return license != null && LICENSE.matcher(license.toUpperCase()).matches();
    }

    /**
     * 18 位大陆身份证号，按 GB 11643 校验末位
     */
    public static boolean isValidIdCardNum2(String id) {
        if (id == null) {
            return false;
        }
        String value = id.toUpperCase();
        if (!MAINLAND_ID.matcher(value).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (value.charAt(i) - '0') * weights[i];
        }
        return checks[sum % 11] == value.charAt(17);
    }

    /**
     * 香港身份证号，如 A123456(3)，按校验位验证
     */
    public static boolean isValidIdCardOfHongKong(String id) {
        if (id == null) {
            return false;
        }
        java.util.regex.Matcher m = HONG_KONG_ID.matcher(id.toUpperCase());
        if (!m.matches()) {
            return false;
        }
        String letters = m.group(1);
        String digits = m.group(2);
        int sum = 0;
        if (letters.length() == 2) {
            sum += (letters.charAt(0) - 'A' + 10) * 9;
            sum += (letters.charAt(1) - 'A' + 10) * 8;
        } else {
            // 单字母时首位按空格计 36
            sum += 36 * 9;
            sum += (letters.charAt(0) - 'A' + 10) * 8;
        }
        for (int i = 0; i < 6; i++) {
            sum += (digits.charAt(i) - '0') * (7 - i);
        }
        char check = m.group(3).charAt(0);
        int checkValue = check == 'A' ? 10 : check - '0';
        return (sum + checkValue) % 11 == 0;
    }
}
