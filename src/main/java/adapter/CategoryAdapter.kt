/*
 * Binds a fixed list of category names to inflated category cards in a RecyclerView, one card per
 * name, and passes the tapped name to the caller's callback.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmenia.app.databinding.ItemCategoryBinding

/** The category list: one card per category name; a tap opens that category. */
class CategoryAdapter(
    private val categories: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {
    class Holder(val b: ItemCategoryBinding) : RecyclerView.ViewHolder(b.root)

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.b.tvCategoryName.text = categories[position]
        // The position is captured when the row is bound; the adapter never changes the list, so
        // that index still names the tapped category.
        holder.b.root.setOnClickListener { onClick(categories[position]) }
    }
}
