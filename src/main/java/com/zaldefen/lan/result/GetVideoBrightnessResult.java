/*
 * A result whose command is always getVideoBrightness, paired with the brightness value read.
 */
package com.zaldefen.lan.result;

public class GetVideoBrightnessResult extends BaseResult {
    public final int brightness;

    public GetVideoBrightnessResult(int code, int brightness) {
        super(PlatCmd.getVideoBrightness, code);
        this.brightness = brightness;
    }
}
