/*
 * Lets the user pinch-zoom an image between 1x and MAX_SCALE and drag it while zoomed, keeping the
 * whole transformation in one Matrix, imageMatrix0, which is handed to the view after every
 * change. fitImage resets that matrix and currentScale whenever the drawable or the view size
 * changes. onTouchEvent feeds the ScaleGestureDetector, whose onScale scales about the fingers'
 * focus, and it also handles one-finger drags; both paths then call keepInside to pull the image
 * back into place. currentScale is the zoom relative to the fitted image, so 1 means fitted.
 */
package mx.evrirel.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that the user can zoom with two fingers (1x to MAX_SCALE) and drag while zoomed.
 * The image starts fitted to the view; a new drawable resets the zoom.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_SCALE = 4f
    }

    private val imageMatrix0 = Matrix()
    private val last = PointF()
    /**
     * Kept in step with the scale applied to imageMatrix0 and reset to 1 by fitImage.
     */
    private var currentScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the resulting zoom, not the factor: at currentScale 3.5 with scaleFactor 1.5
            // the target 5.25 becomes 4, so factor is 4 / 3.5 ≈ 1.14 and currentScale ends at
            // exactly 4.
            val factor = (currentScale * detector.scaleFactor).coerceIn(1f, MAX_SCALE) / currentScale
            currentScale *= factor
            imageMatrix0.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInside()
            return true
        }
    })

    init {
        // MATRIX scale type makes the view draw with the matrix set in fitImage and keepInside
        // instead of its own scaling.
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    /** Fits the whole image in the view, centred, and resets the zoom. */
    private fun fitImage() {
        val d = drawable ?: return
        // Without a laid-out size or an intrinsic image size there is nothing to fit to;
        // onSizeChanged calls this again once the view has a size.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        imageMatrix0.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        currentScale = 1f
        imageMatrix = imageMatrix0
    }

    /** Moves the image back so it covers the view where it is larger than the view, and centres it where it is smaller. */
    private fun keepInside() {
        val d = drawable ?: return
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix0.mapRect(rect)
        // An image 300 wide in a 400-wide view is centred with dx = 200 − centerX; one 800 wide
        // with its left edge at 50 gets dx = −50, closing the gap on the left.
        val dx = when {
            rect.width() <= width -> width / 2f - rect.centerX()
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> height / 2f - rect.centerY()
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        imageMatrix0.postTranslate(dx, dy)
        imageMatrix = imageMatrix0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // Drag distances are measured from pointer index 0's last position.
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            // Drags only while zoomed in and not during a pinch, so a fitted image cannot be
            // moved.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && currentScale > 1f) {
                imageMatrix0.postTranslate(event.x - last.x, event.y - last.y)
                keepInside()
                last.set(event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two pointers lifts, last moves to the pointer that stays down, so
                // the image does not jump by the distance between the fingers.
                val stays = if (event.actionIndex == 0) 1 else 0
                last.set(event.getX(stays), event.getY(stays))
            }
        }
        // Returning true keeps the gesture's later events coming to this view.
        return true
    }
}
