package mx.evrirel.util

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The renderer the PKG and Projektstatus charts set on their horizontal bar charts: bars drawn
 * sideways with each value written at the end of its bar, as HorizontalBarChartRenderer does.
 */
class HorizontalChartCustomRenderer(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    HorizontalBarChartRenderer(chart, animator, viewPortHandler)
