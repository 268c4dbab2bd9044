/*
 * Binds the cardview_chat_message_to layout to typed fields: a ConstraintLayout root holding two
 * CardView containers, an ImageView, three TextViews and a Guideline. The two inflate methods
 * create the view tree and pass its root to bind, which resolves all seven children by id in a
 * fixed order. The holder is built only after every lookup succeeds, so each public field is
 * non-null on any instance. A missing child stops binding with a NullPointerException naming the
 * first id that failed, and a root that is not a ConstraintLayout fails with a ClassCastException.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_chat_message_to.xml
 * cardview_chat_message_to
 */
public final class CardviewChatMessageToBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(), whose return type is ConstraintLayout, so
     * callers get the root without casting it themselves.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView chatMessageContainerPicture;

    @NonNull
    public final CardView chatMessageContainerText;

    @NonNull
    public final ImageView chatMessageToPicture;

    @NonNull
    public final TextView chatMessageToPicturetime;

    @NonNull
    public final TextView chatMessageToText;

    @NonNull
    public final TextView chatMessageToTime;

    /**
     * Bound like every other child, so a Guideline with this id must exist in the layout even
     * though it draws nothing, or binding fails.
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * Private, so instances come only from bind once all seven views have been found; the
     * arguments follow the same order as the lookups there.
     */
    private CardviewChatMessageToBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView chatMessageContainerPicture,
            @NonNull CardView chatMessageContainerText, @NonNull ImageView chatMessageToPicture,
            @NonNull TextView chatMessageToPicturetime, @NonNull TextView chatMessageToText,
            @NonNull TextView chatMessageToTime, @NonNull Guideline guideline2) {
        this.rootView = rootView;
        this.chatMessageContainerPicture = chatMessageContainerPicture;
        this.chatMessageContainerText = chatMessageContainerText;
        this.chatMessageToPicture = chatMessageToPicture;
        this.chatMessageToPicturetime = chatMessageToPicturetime;
        this.chatMessageToText = chatMessageToText;
        this.chatMessageToTime = chatMessageToTime;
        this.guideline2 = guideline2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewChatMessageToBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes from the XML cannot be turned into layout
        // params; use the three-argument form when the target container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewChatMessageToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attaching is done below only when
        // asked; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.cardview_chat_message_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewChatMessageToBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block carries
        // the failed id to the error path below; children after the failed one are never searched.
        missingId: {
            id = R.id.chat_message_container_picture;
            CardView chatMessageContainerPicture = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageContainerPicture == null) {
                break missingId;
            }

            id = R.id.chat_message_container_text;
            CardView chatMessageContainerText = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageContainerText == null) {
                break missingId;
            }

            id = R.id.chat_message_to_picture;
            ImageView chatMessageToPicture = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageToPicture == null) {
                break missingId;
            }

            id = R.id.chat_message_to_picturetime;
            TextView chatMessageToPicturetime = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageToPicturetime == null) {
                break missingId;
            }

            id = R.id.chat_message_to_text;
            TextView chatMessageToText = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageToText == null) {
                break missingId;
            }

            id = R.id.chat_message_to_time;
            TextView chatMessageToTime = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageToTime == null) {
                break missingId;
            }

            // Last of the seven checks; if it fails, id already equals R.id.guideline2, so the
            // message names the guideline.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the cast requires the layout root
            // to be a ConstraintLayout.
            return new CardviewChatMessageToBinding((ConstraintLayout) rootView,
                    chatMessageContainerPicture, chatMessageContainerText, chatMessageToPicture,
                    chatMessageToPicturetime, chatMessageToText, chatMessageToTime, guideline2);
        }
        // Reached only by a break; turns the failed id into its resource name so the exception
        // says which view is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
