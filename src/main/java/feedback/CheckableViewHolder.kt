package feedback

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R

/** A completed video's row: cover, name, episode count, size and its selection box. */
class CheckableViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Views are looked up once here, so binding a row does no lookups.
     */
    val titleView: TextView = v.findViewById(R.id.o7)
    val typeView: TextView = v.findViewById(R.id.E1)
    val statusView: TextView = v.findViewById(R.id.G6)
    val imageView: ImageView = v.findViewById(R.id.X1)
    val checkBox: CheckBox = v.findViewById(R.id.n1)
}
