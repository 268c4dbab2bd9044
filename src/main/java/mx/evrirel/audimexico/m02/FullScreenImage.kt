/*
 * Shows one image full screen: it reads an image URL from the intent under
 * IdeasStatus.IDEA_URL_KEY and, when the URL is not empty, passes it to Utilies.handleImage with a
 * placeholder drawable, while the back view closes the activity.
 */
package mx.evrirel.audimexico.m02

import android.os.Bundle
import android.widget.ImageView
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class FullScreenImage : MainActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_scren_image)
        val image : ImageView = findViewById(R.id.image)
        val back : ImageView = findViewById(R.id.back)
        back.setOnClickListener {
            finish()
        }
        this.intent.extras?.let {
            val url = it.getString(IdeasStatus.IDEA_URL_KEY, "")
            url?.let { url ->
                if(url.isNotEmpty()) {
                    Utilies.handleImage(applicationContext, image, url, R.drawable.place_holder)
                }
            }
        }
    }
}
