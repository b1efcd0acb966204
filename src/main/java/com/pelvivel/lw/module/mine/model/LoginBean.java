/*
 * Login response model: a result code, a message, and a nested DataBean with the session values
 * (app id, token, sign), the user's name and numeric id, and a first-login flag. Getters only, so
 * the values are filled reflectively. userId is a primitive int and firstLogin a primitive
 * boolean, so when they are absent from the source they read as 0 and false rather than null.
 */
package com.pelvivel.lw.module.mine.model;

/**
 * 手机号登录结果
 */
public class LoginBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Payload of a successful login. data itself can be null when the response omits it.
     */
    public static class DataBean {
        private String appId;
        private String token;
        private String sign;
        private String name;
        private int userId;
        private boolean firstLogin;

        public String getAppId() {
            return appId;
        }

        public String getToken() {
            return token;
        }

        public String getSign() {
            return sign;
        }

        public String getName() {
            return name;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isFirstLogin() {
            return firstLogin;
        }
    }
}
