package com.cmcm.cmgame.d;

/**
 * The game SDK's app info: app id, game host, a switch and the four ad ids.
 */
public class a_2 {
    private String appId;
    private String appHost;
    private boolean flag;
    private c_2 adIds;

    public void b(String appId) {
        this.appId = appId;
    }

    public void a(String appHost) {
        this.appHost = appHost;
    }

    public void a(boolean flag) {
        this.flag = flag;
    }

    public void a(c_2 adIds) {
        this.adIds = adIds;
    }

    /**
     * The four ad ids of the game SDK's versions 1.0 to 1.3.
     */
    public static class c_2 {
        private String adId10;
        private String adId11;
        private String adId12;
        private String adId13;

        public void d(String adId) {
            this.adId10 = adId;
        }

        public void c(String adId) {
            this.adId11 = adId;
        }

        public void a(String adId) {
            this.adId12 = adId;
        }

        public void b(String adId) {
            this.adId13 = adId;
        }
    }
}
