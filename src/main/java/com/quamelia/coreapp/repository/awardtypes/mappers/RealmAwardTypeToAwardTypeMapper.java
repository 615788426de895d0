/*
 * Copies a managed RealmAwardType's fields into a newly built AwardType, giving an object that no
 * longer needs an open Realm. Only the single-argument map is implemented, and the other variants
 * return null.
 */
package com.quamelia.coreapp.repository.awardtypes.mappers;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

public class RealmAwardTypeToAwardTypeMapper implements Mapper<RealmAwardType,AwardType> {

    @Override
    public AwardType mapLight(RealmAwardType dto) {
        return null;
    }

    @Override
    public AwardType mapTwoLevelsLight(RealmAwardType dto) {
        return null;
    }

    @Override
    public AwardType map(RealmAwardType dto) {
        // The argument must be non-null. Fields are copied one at a time, so a field added to both
        // types must also be copied here, or it stays at AwardType's default value.
        AwardType retVal = new AwardType();
        retVal.setName(dto.getName());
        retVal.setCircleContainerImage(dto.getCircleContainerImage());
        retVal.setCircleImageIcon(dto.getCircleImageIcon());
        retVal.setHexColorCode(dto.getHexColorCode());
        retVal.setPopoverImage(dto.getPopoverImage());
        retVal.setType(dto.getType());
        retVal.setTypeImage(dto.getTypeImage());
        retVal.setTypeImageDisabled(dto.getTypeImageDisabled());
        retVal.setPopoverTitle(dto.getPopoverTitle());
        retVal.setEnabled(dto.isEnabled());
        return retVal;
    }

    @Override
    public AwardType mapOneLevel(RealmAwardType dto) {
        return null;
    }

    @Override
    public AwardType map(RealmAwardType dto, AwardType realmModel) {
        return null;
    }
}
