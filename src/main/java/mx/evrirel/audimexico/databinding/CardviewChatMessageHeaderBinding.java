/*
 * Binds the chat message header layout, a LinearLayout root holding a TextView header and a
 * RecyclerView for the message content, to typed fields. Both inflate methods end in bind, and
 * callers that already hold an inflated root can call bind directly. bind finds each child by id
 * and builds the holder only when all of them are present, so the public fields are non-null on
 * any instance that exists.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_chat_message_header.xml
 * cardview_chat_message_header
 */
public final class CardviewChatMessageHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chatMessageContent;

    @NonNull
    public final TextView chatMessageHeader;

    /**
     * Private, so the only way to get an instance is through bind, after both child lookups have
     * succeeded.
     */
    private CardviewChatMessageHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chatMessageContent, @NonNull TextView chatMessageHeader) {
        this.rootView = rootView;
        this.chatMessageContent = chatMessageContent;
        this.chatMessageHeader = chatMessageHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewChatMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes are dropped; the caller must also add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewChatMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built against it, while
        // attaching is left to the flag below; with attachToParent true the parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.cardview_chat_message_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewChatMessageHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step writes its id before searching, so a break leaves id holding the id of the
        // child that was not found; lookups run in order, so only the first missing child is
        // reported.
        missingId: {
            id = R.id.chat_message_content;
            RecyclerView chatMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageContent == null) {
                break missingId;
            }

            id = R.id.chat_message_header;
            TextView chatMessageHeader = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageHeader == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here instead of the missing-view error.
            return new CardviewChatMessageHeaderBinding((LinearLayout) rootView, chatMessageContent,
                    chatMessageHeader);
        }
        // Reached only by a break; the failed id is turned into its resource name so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
