/*
 * A result whose command is always transmit, paired with the reply text.
 */
package com.zaldefen.lan.result;

public class TransmitResult extends BaseResult {
    public final String reply;

    public TransmitResult(int code, String reply) {
        super(PlatCmd.transmit, code);
        this.reply = reply;
    }
}
