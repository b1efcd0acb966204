/*
 * Mutable holder for five string fields shared by a heartbeat payload, each starting as null until
 * its setter runs. Nothing here checks format or presence, so upload_time and message_id keep
 * whatever text the caller supplies.
 */
package com.pelvivel.lw.niuData.entry;

public class Common {

    /**
     * Field names use underscores, and each getter and setter pair repeats that spelling.
     */
    private String uuid;
    private String product_name;
    private String os_system;
    private String upload_time;
    private String message_id;

    public String getMessage_id() {
        return message_id;
    }

    public String getOs_system() {
        return os_system;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setOs_system(String os_system) {
        this.os_system = os_system;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
