package com.caltanor.core.api.responses;

import androidx.annotation.Keep;

import com.caltanor.core.model.PixInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The billing service's answer to an authorization (POST {billingUrl}/authorize): the PicPay
 * payment link for a PicPay order, or the Pix code for a Pix order.
 */
@Keep
public final class SyvenixPayAuthorizeResponse {
    @SerializedName("pic_pay_url")
    private String picPayUrl;
    @SerializedName("pix_info")
    private PixInfo pixInfo;

    public final String getPicPayUrl() {
        return picPayUrl;
    }

    public final PixInfo getPixInfo() {
        return pixInfo;
    }
}
