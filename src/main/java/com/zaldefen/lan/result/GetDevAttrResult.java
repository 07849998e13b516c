/*
 * Result carrying the read DeviceAttr; unlike its sibling results, the caller chooses cmd.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.DeviceAttr;

public class GetDevAttrResult extends BaseResult {
    public final DeviceAttr attr;

    public GetDevAttrResult(PlatCmd cmd, int code, DeviceAttr attr) {
        super(cmd, code);
        this.attr = attr;
    }
}
