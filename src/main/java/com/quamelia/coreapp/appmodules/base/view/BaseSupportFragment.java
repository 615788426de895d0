/*
 * Base for support-library fragments: it reads the is_tablet resource in onCreate, gives
 * subclasses typed access to the host activity's component, and offers snackbar helpers matching
 * BaseActivity's. Subclasses supply setActivityGraph and configureViews.
 */
package com.quamelia.coreapp.appmodules.base.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.util.SnackBarUtil;
import com.quamelia.coreapp.util.SnackbarCallback;

public abstract class  BaseSupportFragment extends Fragment {



    /**
     * False until onCreate runs, then taken from the is_tablet boolean resource.
     */
    public boolean mIsTablet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
    }

    protected abstract void setActivityGraph();
    protected abstract void configureViews();

    /**
     * The host activity must implement HasComponent and its component must be of type C, or a
     * ClassCastException is thrown. Before the fragment is attached, getActivity() is null and
     * this throws NullPointerException.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }
    private static final int SNACK_BAR_NO_INT_MESSAGE_VALUE = -1;

    /**
     * Same as BaseActivity's helpers, except the created snackbar is not returned to the caller.
     */
    public void showSnackBar(@NonNull View view, int messageResId,
                                 @NonNull SnackbarCallback snackbarCallback,
                                 int actionMessageId,
                                 int duration,
                                 int backgroundColor){
        SnackBarUtil.makeSnackBar(view,
                messageResId,
                null,
                snackbarCallback,
                actionMessageId,
                duration,
                backgroundColor);
    }

    public void showSnackBar(@NonNull View view, String message,
                                 @NonNull SnackbarCallback snackbarCallback,
                                 int actionMessageId,
                                 int duration,
                                 int backgroundColor){
        SnackBarUtil.makeSnackBar(view,
                SNACK_BAR_NO_INT_MESSAGE_VALUE,
                message,
                snackbarCallback,
                actionMessageId,
                duration,
                backgroundColor);
    }
}
