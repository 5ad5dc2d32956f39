/*
 * Shows CentrePointDTO entries in a RecyclerView, binding each row's category text and loading its
 * image with Glide. Tapping the image opens the entry's android_url and falls back to web_url when
 * nothing handles it. setContext must run before any tap because the click handler starts
 * activities through mContext, while setList replaces the whole data set.
 */
package se.obnetor.frt.ui.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalvetix.mobile.R

import javax.inject.Inject

class CentrePointAdapter @Inject constructor() : RecyclerView.Adapter<MainViewHolder>() {

    /**
     * Tapping an image before setContext has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    var centerPointList: MutableList<CentrePointDTO> = arrayListOf()
    fun setList(list: List<CentrePointDTO>) {
        // Copies into a new mutable list, so later changes to the caller's list do not change the
        // rows.
        centerPointList = list.toMutableList()
        // Redraws every row, since no diff against the old list is computed.
        notifyDataSetChanged()
    }

    fun setContext(context: Context) {
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.centrepoint_layout_adapter,
            parent,
            false
        )
        return MainViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val centerPointDTO = centerPointList[position]
        holder.name.text = centerPointDTO.category
        Glide.with(holder.itemView.context).load(centerPointDTO.img_url).into(holder.img)
        // The listener reads the entry again at tap time, using the position captured when the row
        // was bound.
        holder.img.setOnClickListener {
            try {
                val webpage = Uri.parse(centerPointList[position].android_url)
                val app = Intent(Intent.ACTION_VIEW, webpage)
                mContext.startActivity(app)
            } catch (anfe: ActivityNotFoundException) {
                val webpage = Uri.parse(centerPointList[position].web_url)
                val app = Intent(Intent.ACTION_VIEW, webpage)
                if (app.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(app)
                }
            }


        }
    }

    /**
     * Follows the current list, so an empty setList shows no rows.
     */
    override fun getItemCount(): Int = centerPointList.size

}
