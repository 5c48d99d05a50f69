/*
 * Holds the view a presenter talks to, a shared parameter map and the signing helpers used by
 * requests. getSign builds a sorted query string and hashes it with getMD5.
 */
package com.telnebex.base.mvp;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BasePresenter<V extends BaseView> {
    /**
     * Set by BaseMvpActivity or BaseMvpFragment in onCreate, right after initPresenter.
     */
    protected V mView;
    //请求参数, 每次请求前 clear
    protected Map<String, Object> map = new HashMap<>();

    /**
     * 上传接口的 sign: 排序后的 app_type, timestamp, type + 密钥, 取 MD5
     */
    public String getSign(String timestamp, String type) {
        // TreeMap orders keys alphabetically: app_type, timestamp, type.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("app_type", "android");
        params.put("timestamp", timestamp);
        params.put("type", type);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        // Drops the trailing '&' and appends the secret_key pair. With timestamp "123" and type
        // "img", the hashed text is "app_type=android&timestamp=123&type=img&secret_key=" followed
        // by the key.
        return getMD5(sb.substring(0, sb.length() - 1) + "&secret_key=YOUR_SECRET_KEY");
    }

    /**
     * 32 位大写 MD5
     */
    public String getMD5(String str) {
        try {
            // MD5 of the UTF-8 bytes yields 16 bytes.
            byte[] bs = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // b & 0xff turns the signed byte into 0..255, and %02X pads it to two upper-case
                // hex digits, so -1 becomes "FF" and the result has 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers receive null if hashing fails.
            return null;
        }
    }
}
