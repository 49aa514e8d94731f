/*
 * Draws a fixed ring and a progress arc from two stroke paints. Their colours and widths come from
 * XML attributes, or from defaults when the view is built without attributes. Progress is clamped
 * only at draw time, and onDraw recomputes the bounds on every pass.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import tech.quabelia.core.R

/**
 * A ring with an arc over it: the ring is the total, the arc covers progress out of 100, starting
 * at the top and running clockwise.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val totalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * The round cap gives the arc rounded ends, which stick out past the sweep by half the stroke
     * width.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Refilled in each onDraw, so drawing allocates no rectangle.
     */
    private val bounds = RectF()

    /**
     * Out of 100; values outside 0..100 are drawn as 0 or 100.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        // This is 4dp in pixels: a density of 2.0 gives 8px. It is used for both strokes unless
        // attributes override it.
        val defaultWidth = 4 * resources.displayMetrics.density
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.CircularProgressView, 0, 0).apply {
                // Goes through the progress setter, so it also calls invalidate.
                progress = getInt(R.styleable.CircularProgressView_progressValue, 0)
                progressPaint.color = getColor(R.styleable.CircularProgressView_progressColor, ContextCompat.getColor(context, R.color.primary))
                progressPaint.strokeWidth = getDimension(R.styleable.CircularProgressView_progressWidth, defaultWidth)
                totalPaint.color = getColor(R.styleable.CircularProgressView_totalColor, ContextCompat.getColor(context, R.color.onSurfaceMedium))
                totalPaint.strokeWidth = getDimension(R.styleable.CircularProgressView_totalWidth, defaultWidth)
                recycle()
            }
        } ?: run {
            progressPaint.color = ContextCompat.getColor(context, R.color.primary)
            progressPaint.strokeWidth = defaultWidth
            totalPaint.color = ContextCompat.getColor(context, R.color.onSurfaceMedium)
            totalPaint.strokeWidth = defaultWidth
        }
    }

    fun setTotalColorRes(@ColorRes colorRes: Int) {
        totalPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both strokes stay inside the view: the ring is inset by half of the wider stroke.
        val inset = maxOf(totalPaint.strokeWidth, progressPaint.strokeWidth) / 2
        // With a 100px view, no padding and strokes of 8 and 4, the inset is 4 and the ring spans
        // 4..96 on each axis.
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        canvas.drawOval(bounds, totalPaint)
        // The sweep starts at -90 degrees (the top) and runs clockwise: progress 25 gives 360 * 25
        // / 100 = 90 degrees, ending at three o'clock, and 150 is clamped to 100, a full circle.
        canvas.drawArc(bounds, -90f, 360f * progress.coerceIn(0, 100) / 100f, false, progressPaint)
    }
}
