package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The main module as an ARouter service: which page starts the app. */
public interface IModuleMainService extends IProvider {

    AppCompatActivity getLaunchActivity();
}
