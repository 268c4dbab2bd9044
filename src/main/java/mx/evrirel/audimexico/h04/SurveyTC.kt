/*
 * Activity that shows the activity_survey_tc layout after MainActivity2's own onCreate setup.
 */
package mx.evrirel.audimexico.h04

import android.os.Bundle
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class SurveyTC: MainActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_tc)
    }
}
