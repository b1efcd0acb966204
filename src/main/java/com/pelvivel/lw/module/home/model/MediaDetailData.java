/*
 * Pairs one MediaBean that is shown in full with a list of further MediaBean items. Both
 * references stay null until their setters run, and they are stored as given.
 */
package com.pelvivel.lw.module.home.model;

import java.util.List;

public class MediaDetailData {

    private MediaBean showMedia;
    private List<MediaBean> listMedias;

    public List<MediaBean> getListMedias() {
        return listMedias;
    }

    public MediaBean getShowMedia() {
        return showMedia;
    }

    public void setListMedias(List<MediaBean> listMedias) {
        this.listMedias = listMedias;
    }

    public void setShowMedia(MediaBean showMedia) {
        this.showMedia = showMedia;
    }
}
