/*
 * Holds a download row's title, speed, status, progress bar and thumbnail views, looked up once
 * when the holder is created.
 */
package feedback

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmenia.app.R

class DownloadViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val titleText: TextView = v.findViewById(R.id.o7)
    val speedText: TextView = v.findViewById(R.id.U6)
    val statusText: TextView = v.findViewById(R.id.j5)
    val progressBar: ProgressBar = v.findViewById(R.id.h5)
    val thumbnail: ImageView = v.findViewById(R.id.J1)
}
