/*
 * Base for the journal graph use cases. The constructor loads a visible and a transparent
 * linear-chart icon from the given context, and subclasses use them. executeUseCase passes the
 * request unchanged to the subclass's executeGraphUseCase.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.usecasehandler.UseCase;

public abstract class BaseJournalGraphsInteractor extends UseCase<BaseJournalGraphsInteractor.RequestValues, BaseJournalGraphsInteractor.ResponseValue> {

    static {
        // Set in a static block so it runs before any constructor loads the vector drawables below
        // through AppCompatResources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected final Context mContext;
    protected final Drawable visibleIcon;
    protected final Drawable invisibleIcon;

    public BaseJournalGraphsInteractor(Context context) {
        mContext = context;
        visibleIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_journal_linear_chart_icon);
        invisibleIcon = AppCompatResources.getDrawable(mContext, R.drawable.ic_journal_linear_chart_transparent_icon);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        executeGraphUseCase(requestValues);
    }

    /**
     * Subclasses implement the actual graph work here; it gets the same request the base received.
     */
    protected abstract void executeGraphUseCase(RequestValues requestValues);

    public interface RequestValues extends UseCase.RequestValues {

    }

    public interface ResponseValue extends UseCase.ResponseValue {

    }
}
