/*
 * Runs one LAN platform command as a Runnable. run() first gets a channel from the LanSession
 * according to channelType, then hands that channel to the subclass's doResquest. It turns the
 * returned code into a result object through getSuccessData or getFailedData and delivers it to
 * onResponseResult. Subclasses supply the native call, the result building and the delivery. The
 * channel found by the check is kept in a field between the check and the request. Equality and
 * hash depend only on the concrete class, cmd and session.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

public abstract class BaseResponse<T extends BaseResult> implements Runnable {
    public static final int NO_CHANNEL = 102;
    public static final int PM_CHANNEL = 101;
    public static final int AM_CHANNEL = 100;
    private static final int DEFAULT_CHANNEL = -1;

    private int channelType;
    /**
     * Stays -1 until a channel check runs; a negative value from the session also means no channel
     * was available.
     */
    private int channel = DEFAULT_CHANNEL;
    protected LanSession session;
    protected BaseResult.PlatCmd cmd;

    public BaseResponse(LanSession session, BaseResult.PlatCmd cmd) {
        this(session, PM_CHANNEL, cmd);
    }

    public BaseResponse(LanSession session, int channelType, BaseResult.PlatCmd cmd) {
        this.session = session;
        this.channelType = channelType;
        this.cmd = cmd;
    }

    protected boolean checkAmChannel() {
        channel = session.checkAmChannel();
        return (channel >= 0);
    }

    /**
     * Any channelType other than the three constants gives false, so run() reports INVALID_CHANNEL
     * without ever calling doResquest.
     */
    protected boolean checkChannel() {
        if (PM_CHANNEL == channelType) {
            return checkPmChannel();
        } else if (AM_CHANNEL == channelType) {
            return checkAmChannel();
        } else if (NO_CHANNEL == channelType) {
            return true;
        }
        return false;
    }

    protected boolean checkPmChannel() {
        channel = session.checkPmChannel();
        return (channel >= 0);
    }

    protected abstract int doResquest(int channel);

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Request payloads are not compared, so two instances of the same subclass with the same
        // cmd and session are equal even when they carry different data.
        BaseResponse<?> other = (BaseResponse<?>) obj;
        if (cmd != other.cmd)
            return false;
        if (session == null) {
            if (other.session != null)
                return false;
        } else if (!session.equals(other.session))
            return false;
        return true;
    }

    public int getChannelType() {
        return channelType;
    }

    protected abstract T getFailedData(int result);

    public BaseResult.PlatCmd getPlatCmd() {
        return cmd;
    }

    protected abstract T getSuccessData(int result);

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cmd == null) ? 0 : cmd.hashCode());
        result = prime * result + ((session == null) ? 0 : session.hashCode());
        return result;
    }

    public abstract void onResponseResult(T result);

    @Override
    public void run() {
        T data;
        if (checkChannel()) {
            int result = doResquest(channel);
            if (result == BaseResult.ResultCode.SUCCESS) {
                data = getSuccessData(result);
            } else {
                data = getFailedData(result);
            }
        } else {
            int result = BaseResult.ResultCode.INVALID_CHANNEL;
            data = getFailedData(result);
        }
        // onResponseResult runs on whatever thread calls run(), for success and failure alike.
        onResponseResult(data);
    }
}
