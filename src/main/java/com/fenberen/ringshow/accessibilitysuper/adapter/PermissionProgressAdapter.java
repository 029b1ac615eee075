/*
 * Binds each AutoPermission to a list row with its icon, title and a state icon, where state 2
 * rows also get a continuous spin and all other rows have any running animation cleared. The row
 * layout and the three state icons come from ColorUtil, using the context held by RomInfoManager.
 */
package com.fenberen.ringshow.accessibilitysuper.adapter;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.RomInfoManager;

import java.util.List;

import unnamed.ColorUtil;

public class PermissionProgressAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {

    /**
     * The layout is chosen here, so the RomInfoManager singleton must already hold a context when
     * the adapter is built.
     */
    public PermissionProgressAdapter(@Nullable List<AutoPermission> data) {
        super(ColorUtil.getAdapterLayout(RomInfoManager.getInstance().getContext()), data);
    }

    /**
     * Turns the view a full 360 degrees every 1500 ms around its own centre (0.5, 0.5 relative to
     * itself), at constant speed and without end.
     */
    private void startRotateAnimation(ImageView iv) {
        RotateAnimation animation =new RotateAnimation(0f,360f,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        iv.setAnimation(animation);
    }


    /**
     * Type is checked before state, so a type 1 item shows the completed icon even while its state
     * is 2. Otherwise state 2 gives the processing icon, and any state other than 1 or 2 gives the
     * pending icon.
     */
    private int getStateResId(AutoPermission permission) {
        // 类型为 1 时与状态 1 使用同一个图标
        if (permission.getType() == 1) {
            return ColorUtil.getCompletedIconRes(RomInfoManager.getInstance().getContext());
        }

        switch (permission.getState()) {
            case 1:
                return ColorUtil.getCompletedIconRes(RomInfoManager.getInstance().getContext());
            case 2:
                return ColorUtil.getProcessingIconRes(RomInfoManager.getInstance().getContext());
            default:
                return ColorUtil.getPendingIconRes(RomInfoManager.getInstance().getContext());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission item) {
        helper.setImageResource(R.id.permissionopenprogress_item_icon,item.getIcon())
                .setText(R.id.permissionopenprogress_item_title,item.getTitle())
                .setImageResource(R.id.permissionopenprogress_item_state,getStateResId(item));
        ImageView ivState =(ImageView) helper.getView(R.id.permissionopenprogress_item_state);
        // Rows are recycled, so the else branch stops a spin left on this view by an earlier state
        // 2 item; a type 1 item in state 2 still spins here.
        if(item.getState() == 2){
            startRotateAnimation(ivState);
        }else{
            ivState.clearAnimation();
        }
    }

}
