/*
 * A result whose command is always getTemp, paired with the Temp read.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.Temp;

public class GetTempResult extends BaseResult {
    public final Temp temp;

    public GetTempResult(int code, Temp temp) {
        super(PlatCmd.getTemp, code);
        this.temp = temp;
    }
}
