/*
 * Final fingerprint-setup screen: it sets its layout and calls onActivityCreate without any
 * condition, and its one button opens MainActivity and calls finishAffinity so the login
 * activities below it in the task are closed.
 */
package mx.evrirel.audimexico.m00

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton

import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R

class Detail6 : Main() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login6)

        onActivityCreate()
    }

    override fun initListeners() {
        super.initListeners()

        val yesFaceIdBtn = findViewById<AppCompatButton>(R.id.loginFaceIdYesBtn)
        yesFaceIdBtn.setOnClickListener {
            val openMainActivity = Intent(applicationContext, MainActivity::class.java)
            startActivity(openMainActivity)
            finishAffinity()
        }
    }

}
