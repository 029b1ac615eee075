package com.elravo.filemanager.activity

import android.view.LayoutInflater
import com.elravo.filemanager.R
import com.elravo.filemanager.databinding.ActivityFileAnalysisLayoutBinding
import com.elravo.filemanager.fragment.DocumentHomeFragment
import com.obraren.tool.base.activity.AbstractActivity

/** The file-analysis page: the file-manager home (storage use by category) in a page of its own. */
class FileAnalysisActivity : AbstractActivity<ActivityFileAnalysisLayoutBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityFileAnalysisLayoutBinding =
        ActivityFileAnalysisLayoutBinding.inflate(inflater)

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.fl_file_analysis) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_file_analysis, DocumentHomeFragment()).commit()
        }
    }

    override fun initData() {}
}
