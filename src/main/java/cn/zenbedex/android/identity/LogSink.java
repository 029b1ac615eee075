/*
 * Describes a source of text pieces (tag, header, footer, body, combined content, description)
 * with an enabled flag, and a setter that hands it a scheduled executor.
 */
package cn.zenbedex.android.identity;

import androidx.annotation.Nullable;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public interface LogSink {

    boolean isEnabled();

    @Nullable
    String getTag();

    @Nullable
    String getHeader();

    @Nullable
    String getFooter();

    @Nullable
    String getBody();

    @Nullable
    String getContent();

    void setExecutor(ScheduledThreadPoolExecutor inExecutor);

    String getDescription();
}
