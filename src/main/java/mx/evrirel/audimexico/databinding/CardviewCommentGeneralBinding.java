/*
 * Binds the cardview_comment_general layout to typed fields: a LinearLayout root with three
 * TextViews for the comment, its author and its time, two ImageView actions, a divider View and an
 * inner LinearLayout. The inflate methods build the view tree and hand its root to bind. bind
 * resolves six children by id in a fixed order and reuses the root itself as container, then
 * builds the holder only if every lookup succeeded. The first missing child stops binding with a
 * NullPointerException naming its id.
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
 * Clase automatica de databinding para vincular información en res/layout/cardview_comment_general.xml
 * cardview_comment_general
 */
public final class CardviewCommentGeneralBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView commentAutor;

    @NonNull
    public final TextView commentTill;

    /**
     * Holds the same object as the private root, so container and getRoot() refer to one view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView deleteMessage;

    /**
     * Typed as plain View, so any view class may carry this id in the layout.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final LinearLayout infoCommentLayout;

    @NonNull
    public final ImageView reportMessage;

    /**
     * Private, so instances exist only after bind has checked all children; the arguments follow
     * the order of the lookups.
     */
    private CardviewCommentGeneralBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
            @NonNull TextView commentAutor, @NonNull TextView commentTill,
            @NonNull LinearLayout container, @NonNull ImageView deleteMessage,
            @NonNull View headerDivider, @NonNull LinearLayout infoCommentLayout,
            @NonNull ImageView reportMessage) {
        this.rootView = rootView;
        this.comment = comment;
        this.commentAutor = commentAutor;
        this.commentTill = commentTill;
        this.container = container;
        this.deleteMessage = deleteMessage;
        this.headerDivider = headerDivider;
        this.infoCommentLayout = infoCommentLayout;
        this.reportMessage = reportMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewCommentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied; the caller adds
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewCommentGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left to the flag, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cardview_comment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewCommentGeneralBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its id first, so a break carries the failed id out of the block. For
        // example, if commentTill is missing, id is R.id.commentTill and the later views are never
        // searched.
        missingId: {
            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.commentAutor;
            TextView commentAutor = ViewBindings.findChildViewById(rootView, id);
            if (commentAutor == null) {
                break missingId;
            }

            id = R.id.commentTill;
            TextView commentTill = ViewBindings.findChildViewById(rootView, id);
            if (commentTill == null) {
                break missingId;
            }

            // The container is the root itself, so it needs no lookup and cannot fail; the lookup
            // helper searches below the root, not the root view, which is why the root is cast
            // rather than found.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.deleteMessage;
            ImageView deleteMessage = ViewBindings.findChildViewById(rootView, id);
            if (deleteMessage == null) {
                break missingId;
            }

            id = R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.infoCommentLayout;
            LinearLayout infoCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoCommentLayout == null) {
                break missingId;
            }

            id = R.id.reportMessage;
            ImageView reportMessage = ViewBindings.findChildViewById(rootView, id);
            if (reportMessage == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the layout root to be a
            // LinearLayout.
            return new CardviewCommentGeneralBinding((LinearLayout) rootView, comment,
                    commentAutor, commentTill, container, deleteMessage, headerDivider,
                    infoCommentLayout, reportMessage);
        }
        // Reached only by a break; turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
