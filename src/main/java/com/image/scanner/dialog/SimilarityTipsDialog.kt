package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.image.scanner.R

/** Explains the similarity score on the result page; a tap outside closes it. */
class SimilarityTipsDialog(context: Context) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_similarity_tips, null))
        setCanceledOnTouchOutside(true)
        window?.let { w ->
            w.setBackgroundDrawableResource(android.R.color.transparent)
            w.attributes = w.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }
}
