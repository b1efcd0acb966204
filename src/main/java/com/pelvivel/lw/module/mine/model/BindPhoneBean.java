/*
 * Holds a result made of a string code, a message and one nested user record, each reached through
 * plain getters and setters with no checks or derived values. The nested record has the same
 * fields as MineBean.DataBean, except that lat and lng are typed Object here rather than String,
 * so code moving data between the two must convert those two fields. Each setter stores the given
 * reference as is. A bean whose setters were never called returns null for every reference field
 * and 0 for every int field.
 */
package com.pelvivel.lw.module.mine.model;

/**
 * The outer wrapper keeps code as a String, so compare it with equals rather than ==, because ==
 * on strings tests reference identity.
 */
public class BindPhoneBean {

    private String code;
    /**
     * This is a single nested record, not a list, and it stays null until setData is called, so a
     * chain such as getData().getNickname() needs a null check first.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The class is static nested, so it can be created without an outer BindPhoneBean instance and
     * holds no reference back to the wrapper.
     */
    public static class DataBean {

        private String createMan;
        private String createTime;
        /**
         * The primitive int fields gender, id, source and state read 0 when never set, which
         * cannot be told apart from a stored 0.
         */
        private int gender;
        private int id;
        private String inviter;
        /**
         * Fields typed Object accept any value, so a reader must test with instanceof before
         * casting, or a wrong cast throws ClassCastException.
         */
        private Object lastToken;
        /**
         * lat and lng are Object here but String in MineBean.DataBean and
         * UpdataNumberBean.DataBean. Copying across therefore needs a conversion such as
         * String.valueOf, which turns a null lat into the four-letter text "null" rather than a
         * null reference.
         */
        private Object lat;
        private Object lng;
        private Object modifyMan;
        private Object modifyTime;
        private String nickname;
        private Object password;
        /**
         * phoneNum is kept as text, so leading zeros or a plus sign survive exactly as set.
         */
        private String phoneNum;
        private Object refreshToken;
        private Object remark;
        private Object salt;
        private Object sign;
        private int source;
        private int state;
        private String userAvatar;
        private Object userBizLine;
        private String userCode;
        private String wechat;

        public String getCreateMan() {
            return createMan;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getInviter() {
            return inviter;
        }

        public Object getLastToken() {
            return lastToken;
        }

        public Object getLat() {
            return lat;
        }

        public Object getLng() {
            return lng;
        }

        public Object getModifyMan() {
            return modifyMan;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getPassword() {
            return password;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public Object getRefreshToken() {
            return refreshToken;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getSalt() {
            return salt;
        }

        public Object getSign() {
            return sign;
        }

        public int getSource() {
            return source;
        }

        public int getState() {
            return state;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public Object getUserBizLine() {
            return userBizLine;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getWechat() {
            return wechat;
        }

        /**
         * Setters assign without validation: passing null clears a reference field, and any int,
         * negatives included, is accepted.
         */
        public void setCreateMan(String createMan) {
            this.createMan = createMan;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInviter(String inviter) {
            this.inviter = inviter;
        }

        public void setLastToken(Object lastToken) {
            this.lastToken = lastToken;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public void setModifyMan(Object modifyMan) {
            this.modifyMan = modifyMan;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setRefreshToken(Object refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSalt(Object salt) {
            this.salt = salt;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserBizLine(Object userBizLine) {
            this.userBizLine = userBizLine;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
