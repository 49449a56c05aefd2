/*
 * Runnable that raises MakeFragment's doneSegments by one each second, sending message 200 after
 * each step, and stops when it reaches totalSegments. DownloadResultConsumer sets doneSegments to
 * its own counted value, which replaces whatever this loop has added.
 */
package com.sollavex.pumpkinpy.fragment;

public final class MakeProgressTimerTask implements Runnable {
    public final MakeFragment fragment;

    public MakeProgressTimerTask(MakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        try {
            // advances the progress once a second until all segments are counted
            do {
                if (this.fragment.doneSegments >= this.fragment.totalSegments) {
                    return;
                }
                Thread.sleep(1000);
                // The count may have reached the total during the sleep, so it is checked again
                // under the fragment's lock before it is raised.
                synchronized (this.fragment) {
                    if (this.fragment.doneSegments >= this.fragment.totalSegments) {
                        return;
                    }
                    this.fragment.doneSegments++;
                }
                this.fragment.uiHandler.sendEmptyMessage(200);
            } while (true);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is set again so the running thread still sees it, and the loop
            // ends.
            Thread.currentThread().interrupt();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
