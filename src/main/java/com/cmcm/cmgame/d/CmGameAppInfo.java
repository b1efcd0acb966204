package com.cmcm.cmgame.d;

/**
 * The game SDK's app info: app id, game host, a switch and the four ad ids.
 */
public class CmGameAppInfo {
    private String appId;
    private String appHost;
    private boolean flag;
    private BaoQuAdInfo adIds;

    /**
     * Plain setters only: the app fills an instance and passes it to CmGameSdk.init.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setAdIds(BaoQuAdInfo adIds) {
        this.adIds = adIds;
    }

    /**
     * The four ad ids of the game SDK's versions 1.0 to 1.3.
     */
    public static class BaoQuAdInfo {
        /**
         * Each setter fills one id; any id left unset stays null.
         */
        private String adId10;
        private String adId11;
        private String adId12;
        private String adId13;

        public void setAdId10(String adId) {
            this.adId10 = adId;
        }

        public void setAdId11(String adId) {
            this.adId11 = adId;
        }

        public void setAdId12(String adId) {
            this.adId12 = adId;
        }

        public void setAdId13(String adId) {
            this.adId13 = adId;
        }
    }
}
