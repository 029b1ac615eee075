package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 广告请求者
 */
public interface AdRequester {

    /**
     * 进行广告数据的请求
     *
     * @param context   上下文
     * @param adRequest 广告请求数据
     * @return 返回请求结果
     */
    @NonNull
    AdResponse requestAd(@NonNull Context context, @NonNull AdRequest adRequest);
}
