package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 带上下文和请求信息的回调
 */
public interface ContextCallback {

    /**
     * 回调方法
     *
     * @param context 上下文
     * @param request 请求信息
     */
    void invoke(@NonNull Context context, @NonNull AdRequest request);
}
