// Stand-in for the views Kotlin Android Extensions generated from layout activity_chat_conversation
// (the compiler plugin no longer exists): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_chat_conversation

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.audimexico.R

val Activity.chat_conversation_messages: RecyclerView get() = findViewById(R.id.chat_conversation_messages)
val Activity.chat_conversation_input: LinearLayout get() = findViewById(R.id.chat_conversation_input)
val Activity.chat_conversation_info: LinearLayout get() = findViewById(R.id.chat_conversation_info)
val Activity.chat_conversation_unlock: LinearLayout get() = findViewById(R.id.chat_conversation_unlock)
val Activity.chat_conversation_empty: LinearLayout get() = findViewById(R.id.chat_conversation_empty)
val Activity.chat_send_btn: Button get() = findViewById(R.id.chat_send_btn)
val Activity.chat_send_text: EditText get() = findViewById(R.id.chat_send_text)
val Activity.chat_send_picture: ImageView get() = findViewById(R.id.chat_send_picture)
// The included layouts name these two views chatConversationBtnunlock and chatInfoText.
val Activity.chat_conversation_btnunlock: AppCompatButton get() = findViewById(R.id.chatConversationBtnunlock)
val Activity.chat_info_text: TextView get() = findViewById(R.id.chatInfoText)
val Activity.containerRoot: RelativeLayout get() = findViewById(R.id.containerRoot)
// From the included cardview_user_status (the conversation's header bar).
val Activity.chat_header_username: TextView get() = findViewById(R.id.chat_header_username)
val Activity.chat_header_status: TextView get() = findViewById(R.id.chat_header_status)
val Activity.chat_header_picture: ImageView get() = findViewById(R.id.chat_header_picture)
