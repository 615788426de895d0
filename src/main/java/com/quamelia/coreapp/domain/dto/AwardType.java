/*
 * Describes one kind of award for display: a name and an integer type code, a colour as a hex
 * string, popover text and image, and several image references, including a separate image for the
 * disabled state. All fields are independent and are set only through setters, with no validation.
 */
package com.quamelia.coreapp.domain.dto;

public class AwardType {

    private String popoverImage;
    private String popoverTitle;
    /**
     * Kept as text exactly as supplied; no parsing into a colour value happens here.
     */
    private String hexColorCode;
    private String circleImageIcon;
    private String name;
    /**
     * Integer type code; nothing in this class ties it to name or to the image fields.
     */
    private int type;
    private String typeImage;
    private String circleContainerImage;
    /**
     * Boolean field named isEnabled, exposed through isEnabled and setEnabled in JavaBeans boolean
     * style.
     */
    private boolean isEnabled;
    /**
     * Stored separately from typeImage; nothing in this class picks between the two based on
     * isEnabled.
     */
    private String typeImageDisabled;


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
}
