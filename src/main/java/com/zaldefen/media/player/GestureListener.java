/*
 * Turns touches on the video view into owner callbacks. A double tap starts talk and hides the
 * play button, a confirmed single tap reports release, and a fling on a PTZ-capable device becomes
 * one of four direction codes.
 */
package com.zaldefen.media.player;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zaldefen.ulifeplus.entity.DevCap;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoPlayView owner;

    GestureListener(VideoPlayView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        this.owner.onTalkStarted(this.owner);
        this.owner.streamController.setPlayButtonVisible(false);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        DevCap devCap = this.owner.devCap;
        if (devCap == null || !devCap.hasPtz) {
            return false;
        }
        // Flings are ignored unless the renderer's scale is exactly 1.
        if (this.owner.renderer != null && this.owner.renderer.getScale() != 1.0f) {
            return false;
        }
        float moveX = e2.getX() - e1.getX();
        float moveY = e2.getY() - e1.getY();
        float absMoveX = Math.abs(moveX);
        float absMoveY = Math.abs(moveY);
        // The dominant axis decides if it moved at least 50 px: right gives 3, left 2, down 1, up
        // 0. A move of (+80, -30) sends 3. Shorter moves send nothing but still return true.
        if (absMoveX >= absMoveY && absMoveX >= 50.0f) {
            if (moveX > 0.0f) {
                this.owner.onRecordStatus(this.owner, 3);
            } else {
                this.owner.onRecordStatus(this.owner, 2);
            }
        } else if (absMoveY > absMoveX && absMoveY >= 50.0f) {
            if (moveY > 0.0f) {
                this.owner.onRecordStatus(this.owner, 1);
            } else {
                this.owner.onRecordStatus(this.owner, 0);
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        this.owner.onViewReleased(this.owner);
        return true;
    }
}
