package com.zaldefen.ulifeplus.views;

/**
 * Turns CheckVeiw's arcs about 3 degrees every 20 ms until the view is marked checked or has left
 * its window.
 */
class TabPostRunnable implements Runnable {
    final CheckVeiw view;

    TabPostRunnable(CheckVeiw view) {
        this.view = view;
    }

    @Override
    public void run() {
        boolean attached = false;
        while (!view.checked) {
            if (view.isAttachedToWindow()) {
                attached = true;
            } else if (attached) {
                return;
            }
            view.firstStartAngle = (view.firstStartAngle + 3) % 360;
            view.secondStartAngle = (view.secondStartAngle + 357) % 360;
            view.thirdStartAngle = (view.thirdStartAngle + 3) % 360;
            view.postInvalidate();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
