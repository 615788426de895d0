/*
 * Pairs an award type with the award most recently won for it; a null award marks a type not yet
 * earned, which the adapter shows dimmed with its disabled image.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;

public class AwardTypeRowItem {
    private final AwardType mAwardType;
    private final Award mAward;

    public AwardTypeRowItem(final AwardType awardType, final Award award) {
        this.mAwardType = awardType;
        this.mAward = award;
    }

    @NonNull
    public AwardType getAwardType() {
        return mAwardType;
    }

    @Nullable
    public Award getAward() {
        return mAward;
    }
}
