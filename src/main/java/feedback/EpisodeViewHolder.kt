/*
 * Holds the five views of one episode row, looked up once per inflated view so binding does not
 * search the hierarchy again; each id must exist in the layout.
 */
package feedback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.R

class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.o7)
    val sizeView: TextView = view.findViewById(R.id.G6)
    val noteView: TextView = view.findViewById(R.id.Q6)
    val checkBox: AppCompatCheckBox = view.findViewById(R.id.n1)
    val coverView: ImageView = view.findViewById(R.id.X1)
}
