/*
 * Binds the cardview_chat_status layout, a LinearLayout root holding an ImageView icon and a
 * TextView title, to typed fields. Both inflate methods end in bind, which looks up the two
 * children by id and builds the holder only when both are found. A missing child ends in a
 * NullPointerException naming its id, so the public fields are never null on an existing instance.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_chat_status.xml
 * cardview_chat_status
 */
public final class CardviewChatStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatStatusIcon;

    @NonNull
    public final TextView chatStatusTitle;

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private CardviewChatStatusBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chatStatusIcon, @NonNull TextView chatStatusTitle) {
        this.rootView = rootView;
        this.chatStatusIcon = chatStatusIcon;
        this.chatStatusTitle = chatStatusTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewChatStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied and the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewChatStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cardview_chat_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewChatStatusBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The icon is checked before the title, so if both are missing the error names
        // chat_status_icon; id always holds the id being searched when a break happens.
        missingId: {
            id = R.id.chat_status_icon;
            ImageView chatStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatStatusIcon == null) {
                break missingId;
            }

            id = R.id.chat_status_title;
            TextView chatStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatStatusTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException
            // is thrown here.
            return new CardviewChatStatusBinding((LinearLayout) rootView, chatStatusIcon,
                    chatStatusTitle);
        }
        // Reached only by a break; the failed id becomes its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
