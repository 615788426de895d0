/*
 * Realm-stored description of one kind of award: a numeric type code, a display name, the image
 * names and color code used to draw it, and whether it is enabled. Eight string fields are
 * @Required, so Realm refuses null for each of them. The int type and the boolean flag default to
 * 0 and false. Fields names the columns that queries filter on.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmAwardType extends RealmObject {
  /**
   * This is not a primary key, so Realm itself does not stop two rows from sharing a code.
   * RealmAward.Fields.TYPE reaches this field through the path "type.type".
   */
  private int type;
  @Required private String typeImage;
  @Required private String typeImageDisabled;
  @Required private String name;
  @Required private String popoverImage;
  @Required private String popoverTitle;
  /**
   * Stored as plain text, and no format check is done here.
   */
  @Required private String hexColorCode;
  @Required private String circleContainerImage;
  @Required private String circleImageIcon;
  /**
   * The Realm field name is isEnabled, which Fields.IS_ENABLED must match. The accessors are named
   * isEnabled and setEnabled.
   */
  private boolean isEnabled;

  public String getPopoverImage() {
    return popoverImage;
  }

  public void setPopoverImage(String popoverImage) {
    this.popoverImage = popoverImage;
  }

  public String getPopoverTitle() {
    return popoverTitle;
  }

  public void setPopoverTitle(String popoverTitle) {
    this.popoverTitle = popoverTitle;
  }

  public String getHexColorCode() {
    return hexColorCode;
  }

  public void setHexColorCode(String hexColorCode) {
    this.hexColorCode = hexColorCode;
  }

  public String getCircleImageIcon() {
    return circleImageIcon;
  }

  public void setCircleImageIcon(String circleImageIcon) {
    this.circleImageIcon = circleImageIcon;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTypeImage() {
    return typeImage;
  }

  public void setTypeImage(String typeImage) {
    this.typeImage = typeImage;
  }

  public String getCircleContainerImage() {
    return circleContainerImage;
  }

  public void setCircleContainerImage(String circleContainerImage) {
    this.circleContainerImage = circleContainerImage;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public void setEnabled(boolean enabled) {
    isEnabled = enabled;
  }

  public String getTypeImageDisabled() {
    return typeImageDisabled;
  }

  public void setTypeImageDisabled(String typeImageDisabled) {
    this.typeImageDisabled = typeImageDisabled;
  }

  public class Fields {
    public static final String TYPE = "type";
    public static final String NAME = "name";
    /**
     * This string must stay equal to the Java field name, since Realm queries refer to fields by
     * name.
     */
    public static final String IS_ENABLED = "isEnabled";
  }
}
