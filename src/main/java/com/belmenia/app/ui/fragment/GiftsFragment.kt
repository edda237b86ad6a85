/*
 * Builds a fixed rewards screen: onCreateView inflates the layout, sets its heading and fills two
 * RecyclerViews from hard-coded lists. Task rows go to a vertical list through TaskAdapter, and
 * reward rows go to a two-column grid through RewardAdapter. Each adapter only reads its list by
 * position, so the rows shown are fixed once the adapter is set. The action texts are display
 * only, since no click listeners are attached.
 */
package com.belmenia.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R

class GiftsFragment : Fragment() {

    /**
     * One row of the task list; iconRes must be a drawable resource id, because the adapter passes
     * it to setImageResource.
     */
    data class TaskItem(
        val title: String,
        val subTitle: String,
        val iconRes: Int,
        val actionText: String
    )

    /**
     * Resolves its four views once, when the holder is created, so binding a recycled row needs no
     * further lookups.
     */
    class TaskViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iconView: ImageView = itemView.findViewById(R.id.m3)
        val titleView: TextView = itemView.findViewById(R.id.la)
        val subTitleView: TextView = itemView.findViewById(R.id.ca)
        val actionView: TextView = itemView.findViewById(R.id.R7)
    }

    /**
     * Binds task rows by index into a read-only list; the row count is the list size, so an empty
     * list shows no rows.
     */
    class TaskAdapter(private val data: List<TaskItem>) : RecyclerView.Adapter<TaskViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.M0, parent, false)
            return TaskViewHolder(view)
        }

        override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
            val item = data[position]
            holder.titleView.text = item.title
            holder.subTitleView.text = item.subTitle
            holder.iconView.setImageResource(item.iconRes)
            holder.actionView.text = item.actionText
        }

        override fun getItemCount() = data.size
    }

    /**
     * A reward row holds only text; costText is shown as given, so the price must be formatted
     * before it gets here.
     */
    data class RewardItem(
        val title: String,
        val costText: String,
        val desc: String
    )

    class RewardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView = itemView.findViewById(R.id.H9)
        val costView: TextView = itemView.findViewById(R.id.E9)
        val descView: TextView = itemView.findViewById(R.id.F9)
    }

    /**
     * Same binding scheme as TaskAdapter, but with three text fields and no image.
     */
    class RewardAdapter(private val data: List<RewardItem>) : RecyclerView.Adapter<RewardViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.L0, parent, false)
            return RewardViewHolder(view)
        }

        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            val item = data[position]
            holder.titleView.text = item.title
            holder.costView.text = item.costText
            holder.descView.text = item.desc
        }

        override fun getItemCount() = data.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.b0, container, false)
        
        val rvTasks = view.findViewById<RecyclerView>(R.id.n6)
        val rvRewards = view.findViewById<RecyclerView>(R.id.k6)
        // R.id.la is also used inside task rows, but this lookup runs before either adapter is
        // set, so no rows exist yet and the match comes from the fragment layout.
        val tvTitle = view.findViewById<TextView>(R.id.la)
        
        tvTitle.text = "福利中心"

        val tasks = listOf(
            TaskItem("看广告领取金币(0/3)", "每次完成激励任务即可获取金币", R.drawable.s0, "获取奖励"),
            TaskItem("看广告领取下载次数", "每次完成即可获取5次下载权限", R.drawable.r0, "获取奖励")
        )

        val rewards = listOf(
            RewardItem("7天免广特权", "90 金币", "授权单台设备免除广告7天"),
            RewardItem("30天免广特权", "360 金币", "授权单台设备免除广告30天"),
            RewardItem("永久免广特权+称号", "3000 金币", "所有设备永久免除广告"),
            RewardItem("精美手办(可自选)", "6000 金币", "价值100-1000元的精美手办")
        )

        rvTasks.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvTasks.adapter = TaskAdapter(tasks)

        // With a span count of 2, the four rewards fill two rows of two cells.
        rvRewards.layoutManager = GridLayoutManager(requireContext(), 2)
        rvRewards.adapter = RewardAdapter(rewards)

        return view
    }
}
