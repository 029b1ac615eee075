package com.quavafen.wallpaper.realpage.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean

/** The grid of wallpaper tiles of a category: each tile shows the small picture (and the record's frame). */
class LazyHomeListAdapter(
    private val fragment: Fragment,
    private val activity: Activity,
    private val records: List<WallPaperSourceBean.RecordsBean>
) : RecyclerView.Adapter<LazyHomeListAdapter.TileHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class TileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_wallpaper)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(LayoutInflater.from(activity).inflate(R.layout.item_wallpaper_tile, parent, false))

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val record = records[position]
        if (record.bgResources != -1) {
            holder.image.setBackgroundResource(record.bgResources)
        } else {
            holder.image.background = null
        }
        Glide.with(fragment).load(record.sourceUrlSmall).into(holder.image)
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(index)
        }
    }
}
