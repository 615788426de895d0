/*
 * Base for award-detail row holders: each subclass binds one Award at a list position and is told
 * whether the screen is returning from back state.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.adapters.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamelia.coreapp.domain.dto.Award;

public abstract class AwardDetailViewHolder extends RecyclerView.ViewHolder {

    public AwardDetailViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadView(int position, Award award, boolean returningFromBackState);
}
