/*
 * Shows a Snackbar with the app's background color, font and text size, and can wire a
 * SnackbarCallback to its shown, dismissed and action-click events. makeSnackBar creates the bar
 * from either a string resource or a plain string and styles its view. It then attaches the
 * callback and action, shows the bar and returns it to the caller.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quamelia.coreapp.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SnackBarUtil
{
    /**
     * Passing this as intMessage makes makeSnackBar use the String message instead of a resource
     * id.
     */
    private static final int SNACK_BAR_NO_INT_MESSAGE_VALUE = -1;
    /**
     * Passing this as actionTextId leaves the bar without an action button.
     */
    public static final int SNACK_BAR_NO_ACTION = -1;
    private static final int SNACK_BAR_TEXT_SIZE = 18;

    public static Snackbar makeSnackBar(@NonNull View view, int intMessage, String message, @NonNull SnackbarCallback
            snackBarCallback, final int duration, int actionTextId, int actionTextColorId)
    {
        Snackbar snackbar;
        if (intMessage == SNACK_BAR_NO_INT_MESSAGE_VALUE)
        {
            snackbar = Snackbar.make(view, message, duration);
        } else
        {
            snackbar = Snackbar.make(view, intMessage, duration);
        }
        View snackBarView = snackbar.getView();
        setSnackBarBackgroundColor(snackBarView);
        setSnackBarTypeface(snackBarView);

        // Adds SnackBar callback functionality when a callback is given
        if (snackBarCallback != null)
        {
            addSnackBarCallback(snackbar, snackBarCallback, actionTextId, actionTextColorId, view.getContext());
        }

        // Shown only after styling and callbacks are attached, so no shown or dismissed event is
        // missed.
        snackbar.show();

        return snackbar;
    }

    private static void setSnackBarBackgroundColor(View snackBarView)
    {
        snackBarView.setBackgroundColor(ContextCompat.getColor(snackBarView.getContext(), R.color.snack_bar_background_color));
    }

    private static void setSnackBarTypeface(View snackBarView)
    {
        // Looks up the support library's message TextView; if the layout lacks that id, the bar
        // keeps its default text style.
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        if (textView != null)
        {
            Typeface fontTypeFace = TypefaceUtils.load(snackBarView.getContext().getAssets(), "fonts/Lato-Light" +
                    ".ttf");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SNACK_BAR_TEXT_SIZE);
            textView.setTypeface(fontTypeFace);
            // Allows up to five lines so longer messages wrap instead of being cut short.
            textView.setMaxLines(5);
        }
    }

    private static void addSnackBarCallback(Snackbar snackbar, SnackbarCallback snackBarCallback, final int
                                            actionTextId, int actionTextColorId, Context context)
    {
        snackbar.addCallback(new Snackbar.Callback()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                snackBarCallback.onSnackBarDissed();
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(Snackbar snackbar)
            {
                snackBarCallback.onSnackBarShown();
                super.onShown(snackbar);
            }
        });

        // The action is set up only here, so it needs a non-null callback as well as an id other
        // than SNACK_BAR_NO_ACTION; a click hands that same string id back to the listener.
        if (actionTextId != SNACK_BAR_NO_ACTION)
        {
            snackbar.setActionTextColor(ContextCompat.getColor(context, actionTextColorId)).setAction(actionTextId, new
                    View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    snackBarCallback.onActionClick(actionTextId);
                }
            });
        }
    }
}
