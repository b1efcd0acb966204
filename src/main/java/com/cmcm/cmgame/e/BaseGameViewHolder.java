package com.cmcm.cmgame.e;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcm.cmgame.f.ClassifyReportEvent;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * A game cell that knows where it sits and reports itself once shown.
 */
public abstract class BaseGameViewHolder extends RecyclerView.ViewHolder {

    /**
     * While this is null, reportShown sends nothing.
     */
    protected GameInfo gameInfo;

    public BaseGameViewHolder(View itemView) {
        super(itemView);
    }

    public abstract int getColumnCount();

    public abstract String getStyleVersion();

    public abstract int getDisplayType();

    public abstract int getSubPosition();

    public abstract boolean isReportEnabled();

    /** 1 a last-played cell, 2 a regular one. */
    public abstract int getSourceType();

    public abstract String getSectionTitle();

    public abstract int getRow();

    public abstract int getColumn();

    /**
     * Reports the cell as shown (action 1), when reports are on.
     */
    public void reportShown() {
        // Games without tags report an empty tag string; row, column and the other fields come
        // from the subclass.
        if (isReportEnabled() && gameInfo != null) {
            new ClassifyReportEvent().report(1, gameInfo.getName(), getRow(), getColumn(),
                    ClassifyReportEvent.joinTags(gameInfo.getTypeTagList()), getSectionTitle(), getSubPosition(),
                    getSourceType());
        }
    }
}
