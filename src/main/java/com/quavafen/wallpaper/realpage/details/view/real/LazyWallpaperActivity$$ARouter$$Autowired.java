/*
 * Copies launch Intent extras into the fields of LazyWallpaperActivity when ARouter injects it,
 * taking each key from StringDecoder.decode. Int and boolean fields pass their current value as
 * the default, so an absent extra leaves the field unchanged. String fields take getStringExtra's
 * result directly, so an absent extra sets them to null and replaces initializers such as "".
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class LazyWallpaperActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes ARouter passes a LazyWallpaperActivity here; any other target throws
        // ClassCastException.
        LazyWallpaperActivity substitute = (LazyWallpaperActivity) target;
        // Example: with no matching extra, source keeps its initializer of -1.
        substitute.source = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.source);
        substitute.wallpaperType = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        substitute.categoryId = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.categoryId);
        substitute.initialPosition = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.initialPosition);
        substitute.callFrom = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.callFrom);
        substitute.page = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.page);
        substitute.keyword = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        substitute.mode = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.mode);
        substitute.fromType = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.fromType);
        substitute.extraData = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        substitute.extraTitle = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        substitute.displayMode = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.displayMode);
        substitute.index = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.index);
        // finishOnExit stays true unless the extra is present.
        substitute.finishOnExit = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.finishOnExit);

    }
}
