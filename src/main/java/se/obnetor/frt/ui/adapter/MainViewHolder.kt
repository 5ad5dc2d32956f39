package se.obnetor.frt.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvetix.mobile.R

/** One centrepoint_layout_adapter tile: its label and its image. */
class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val name: TextView = itemView.findViewById(R.id.name)
    val img: ImageView = itemView.findViewById(R.id.img)
}
