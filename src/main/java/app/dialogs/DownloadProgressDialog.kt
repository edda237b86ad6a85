/*
 * Builds a modal download progress dialog in code: a centered vertical layout holds a status line,
 * a horizontal bar and a percentage label. Callers push updates through setProgress and setStatus.
 * Until showError runs, neither the back key nor a touch outside closes the dialog. showError
 * switches the status to a failure message in a warning color and makes the dialog dismissable.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 下载进度弹窗
 */
class DownloadProgressDialog(context: Context) : Dialog(context) {
    
    /**
     * All three views are assigned once in init, so the update methods can change them later
     * without null checks.
     */
    private val statusText: TextView
    private val progressBar: ProgressBar
    private val percentText: TextView
    
    init {
        // 创建布局
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(60, 40, 60, 40)
            gravity = Gravity.CENTER
        }
        
        // 状态文本
        statusText = TextView(context).apply {
            text = "正在下载最新包..."
            textSize = 22f
            setTextColor(Color.parseColor("#d9d9d9"))
            gravity = Gravity.CENTER
        }
        
        // 进度条
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progress = 0
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 30
                bottomMargin = 20
            }
        }
        
        // 百分比文本
        percentText = TextView(context).apply {
            text = "0%"
            textSize = 14f
            setTextColor(Color.parseColor("#d9d9d9"))
            gravity = Gravity.CENTER
        }
        
        // 添加到布局
        layout.addView(statusText)
        layout.addView(progressBar)
        layout.addView(percentText)
        
        setContentView(layout)
        
        // 设置窗口属性
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 80% of the screen width, e.g. 1080 px gives 864 px, and height follows the
            // content.
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.8).toInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        
        // Both are switched off so that only showError can make the dialog dismissable.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
    
    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // The value is not checked. The bar stays within its 0..100 range, but the label shows the
        // raw number, e.g. 120 shows "120%".
        progressBar.progress = progress
        percentText.text = "$progress%"
        
        // Any value at or above 100 replaces the status text. A later setStatus call can still
        // overwrite it.
        if (progress >= 100) {
            statusText.text = "下载完成，准备安装..."
        }
    }
    
    /**
     * 设置状态文本
     */
    fun setStatus(status: String) {
        statusText.text = status
    }
    
    /**
     * 显示错误信息
     */
    fun showError(error: String) {
        statusText.text = "下载失败: $error"
        // Nothing resets this color, so the status keeps the warning color after showError.
        statusText.setTextColor(Color.parseColor("#FF5722"))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
