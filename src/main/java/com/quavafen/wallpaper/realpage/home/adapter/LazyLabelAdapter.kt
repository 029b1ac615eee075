package com.quavafen.wallpaper.realpage.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperCategoryBean

/** The row of category labels; the picked one is marked selected. */
class LazyLabelAdapter(
    private val context: Context,
    private val categories: List<WallPaperCategoryBean>
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHolder>() {

    interface OnLabelClickListener {
        fun onLabelClick(position: Int, bean: WallPaperCategoryBean)
    }

    private var listener: OnLabelClickListener? = null

    fun setOnLabelClickListener(listener: OnLabelClickListener) {
        this.listener = listener
    }

    class LabelHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById<TextView>(R.id.tv_label)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder =
        LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper_label, parent, false))

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val bean = categories[position]
        holder.label.text = bean.name
        holder.label.isSelected = bean.isSelect
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            categories.forEachIndexed { i, category -> category.isSelect = i == index }
            notifyDataSetChanged()
            listener?.onLabelClick(index, categories[index])
        }
    }
}
