/*
 * Inflates the bookshelf layout and places a BookshelfFragment in its fragment container.
 */
package com.belmenia.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belmenia.app.databinding.ActivityBookshelfBinding
import com.belmenia.app.ui.fragment.BookshelfFragment

/** The favourites screen: hosts [BookshelfFragment]. */
class BookshelfActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBookshelfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, BookshelfFragment()).commit()
        }
    }
}
