package mx.evrirel.audimexico

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The host's stand-in for the platform's PDF engine (pdfium is native code, which Robolectric does not run; see
 * robolectric.properties): a file that starts with %PDF opens with a page per page object, and a page draws nothing.
 * The descriptor is left to its owner (the host closes no ParcelFileDescriptor of a file).
 */
@Implements(PdfRenderer::class)
class PdfHost {
    @RealObject private lateinit var real: PdfRenderer
    private var pages = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = String(java.io.FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF")) throw java.io.IOException("not a PDF")
        pages = Regex("/Type\\s*/Page\\b").findAll(text).count()
    }

    @Implementation protected fun getPageCount() = pages
    @Implementation protected fun close() {}

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        if (index !in 0 until pages) throw IllegalArgumentException("Invalid page index")
        return PdfRenderer.Page::class.java.getDeclaredConstructor(PdfRenderer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(real, index)
    }

    @Implements(PdfRenderer.Page::class)
    class Page {
        @Implementation protected fun __constructor__(renderer: PdfRenderer, index: Int) {}
        @Implementation protected fun render(bitmap: android.graphics.Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?, mode: Int) {}
        @Implementation protected fun close() {}
    }
}
