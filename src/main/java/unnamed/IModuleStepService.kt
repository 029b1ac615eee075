package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.template.IProvider

/** The step module as an ARouter service: the user's water drops and the medal they earn. */
interface IModuleStepService : IProvider {
    fun addDrop(mContext: Context)
    fun getDropDrawable(mContext: Context): Drawable
    fun getDropNum(mContext: Context): Int
    fun getMadelNameByDrop(mContext: Context): String
}
