/*
 * Retries the heartbeat upload when a reply is null or its code is neither "200" nor "500",
 * counting failures on the shared HeartbeatService.
 */
package com.pelvivel.lw.niuData;

import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwCallback;

/**
 * 心跳的回调
 */
class HeartbeatResponseCallback extends LwCallback{
    private final HeartbeatService service;
    HeartbeatResponseCallback(HeartbeatService service) {
        this.service = service;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(BaseResponse baseResponse) {

        if(baseResponse==null||(!("200".equals(baseResponse.getCode()))&&!("500".equals(baseResponse.getCode())))){
            service.count++;
            // The count only rises here and is never reset, so once it passes 3 no further upload
            // is sent from this callback.
            if(service.count<=3) {
                BusinessRequest.heartBeatUpload(service.callback);
            }
        }

    }
}
