/*
 * Bridges AiClearHelper scan callbacks into a WxCleanManager2. It stamps the start time, mirrors
 * each state into the manager and copies the helper's video category into the manager's stats to
 * update the video card count. On the scanning state it reports timing and size, then has the
 * manager's dispatcher notify listeners. onStart must come before the scanning state for the
 * reported duration to be meaningful.
 */
package zenletra;

public final class ScanStateListener implements AiClearHelper.ScanListener {
    final WxCleanManager2 owner;

    public ScanStateListener(final WxCleanManager2 owner) {this.owner = owner;}

    @Override
    public final void onStart() {
        this.owner.scanStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onStateChanged(final int state) {
        owner.scanState = state;
        if (state != WxCleanManager2.ScanState.STATE_FINISHED) {
            WxCleanManager2 wxCleanManager = this.owner;
            wxCleanManager.stats.category = wxCleanManager.store.videoCategory;
            if (this.owner.stats != null && this.owner.stats.category != null) {
                CardStatsManager.getInstance().getCard("video").setCount(this.owner.stats.category.o0OOOOoO.size());
            }
        }

        if (state == WxCleanManager2.ScanState.STATE_SCANNING) {
            long now = System.currentTimeMillis();
            // If onStart never ran, scanStartTime is still 0 and cost equals the current epoch
            // time in milliseconds. Example: start at 1000 and scanning at 4500 give 3500 ms to
            // formatSeconds.
            final long cost = now - this.owner.scanStartTime;
            StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, "AI_SCAN_TIME_S", StatsReporter.formatSeconds(cost));
            // reportPending starts true for each manager and is cleared here, so the video-size
            // report goes out at most once per manager.
            if (this.owner.reportPending) {
                StatsReporter.report(StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id, "AI_VIDEO_MB", StatsReporter.formatMegabytes(this.owner.stats.getCategorySize()));
                this.owner.reportPending = false;
            }
        }

        // Uses the same class lock as getInstance and release. Both dispatcher calls only post
        // work to the main thread.
        synchronized (WxCleanManager2.class) {
            this.owner.dispatcher.onRefresh();

            if (this.owner.scanState != WxCleanManager2.ScanState.STATE_IDLE) {
                this.owner.dispatcher.onFinish();
            }
        }
    }
}
