package mx.evrirel.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import mx.evrirel.audimexico.R

/**
 * A TextView set in the app's Audi type (R.font.auditype_normal); the style (bold, italic) given in
 * the layout is kept.
 */
class AudiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            setTypeface(ResourcesCompat.getFont(context, R.font.auditype_normal), typeface?.style ?: Typeface.NORMAL)
        }
    }
}
