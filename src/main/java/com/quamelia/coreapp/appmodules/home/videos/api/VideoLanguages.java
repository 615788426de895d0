/*
 * Two-letter uppercase codes for the five video languages, kept as plain string constants.
 */
package com.quamelia.coreapp.appmodules.home.videos.api;

public class VideoLanguages {
    public static final String ENGLISH = "EN";
    public static final String FRENCH = "FR";
    public static final String GERMAN = "DE";
    public static final String ITALIAN = "IT";
    public static final String SPANISH = "ES";
}
